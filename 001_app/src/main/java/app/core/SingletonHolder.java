/*
 * Lazily creates one shared holder with double-checked locking; construction registers a
 * ContextListener on the ServiceLocator built from the given context.
 */
package app.core;

import android.content.Context;

import services.ServiceLocator;
import listeners.ContextListener;

public class SingletonHolder
{
    public static volatile SingletonHolder instance;

    public SingletonHolder(Context context)
    {
        ServiceLocator serviceLocator = ServiceLocator.from(context);
        serviceLocator.register(new ContextListener());
    }

    /**
     * Returns null until getOrCreate has run.
     */
    public static SingletonHolder getInstance()
    {
        return instance;
    }

    public static SingletonHolder getOrCreate(Context context)
    {
        if (instance == null)
        {
            synchronized (SingletonHolder.class)
            {
                // Rechecked under the lock so two threads that both saw null build only one
                // holder.
                if (instance == null)
                {
                    instance = new SingletonHolder(context);
                }
            }
        }
        return instance;
    }
}
