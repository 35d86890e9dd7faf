/*
 * Event bus over one serialized PublishSubject. post pushes any object, and observe filters the
 * stream by class, so a subscriber only sees events posted after it subscribes. getInstance reads
 * BusHolder and builds a new bus after reset clears it.
 */
package app.util;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

public class RxBus {

    public final Subject<Object, Object> subject;

    public RxBus() {
        // SerializedSubject lets post be called from several threads without overlapping onNext
        // calls.
        subject = new SerializedSubject<>(PublishSubject.create());
    }

    public static RxBus getInstance() {
        if (BusHolder.getBus() == null) {
            BusHolder.setBus(new RxBus());
        }
        return BusHolder.getBus();
    }

    public void reset() {
        BusHolder.setBus(null);
    }

    public void post(Object obj) {
        subject.onNext(obj);
    }

    public <T> Observable<T> observe(Class<T> eventType) {
        return subject.ofType(eventType);
    }

    public Observable<String> observeString() {
        return subject.ofType(String.class);
    }

    public static class BusHolder {
        public static RxBus bus = new RxBus();

        public static RxBus getBus() {
            return bus;
        }

        public static void setBus(RxBus rxBus) {
            bus = rxBus;
        }
    }
}
