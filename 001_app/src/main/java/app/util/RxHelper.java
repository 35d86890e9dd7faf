/*
 * Rx 1 helpers: a seconds countdown, a reply success check, do-nothing and next-only subscribers,
 * and a transformer that runs work on the io scheduler and delivers results on the Android main
 * thread.
 */
package app.util;

import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;

import cn.lanlenix.en.model.proto.Newscenter;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Actions;

public class RxHelper {
    /**
     * Emits from timeLimited down to 0, one value per second, starting at once: 3 gives 3, 2, 1, 0
     * and then completes. Negative input is clamped, which gives a single 0.
     */
    public static Observable<Integer> countdown(int timeLimited) {
        if (timeLimited < 0) {
            timeLimited = 0;
        }
        final int countTime = timeLimited;
        return Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .map(increaseTime -> countTime - increaseTime.intValue())
                .take(countTime + 1);//加1才能让最后一个变为0。
    }

    /**
     * If respond success
     */
    public static boolean isSuccess(Newscenter.BaseReply reply) {
        // Success means code 0; reply must not be null.
        return reply.getCode() == 0;
    }

    public static <T> Subscriber<T> emptyObserver() {
        // Every event is ignored, errors included, so an error raises no exception.
        return new rx.internal.util.ActionSubscriber<>(Actions.empty(), Actions.empty(), Actions.empty());
    }

    public static <T> Observable.Transformer<T, T> applyIoSchedulers() {
        // materialize wraps items and the terminal event as Notifications, so an error crosses
        // observeOn in order behind queued items; dematerialize unwraps them on the main thread.
        // Unsubscription also runs on the main thread.
        return observable -> observable.subscribeOn(Schedulers.io())
                .materialize()
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .dematerialize();
    }

    public static <T> Subscriber<T> observerOf(final Action1<? super T> action) {
        // Only onNext runs; errors and completion are dropped without notice.
        return new rx.internal.util.ActionSubscriber<>(action, Actions.empty(), Actions.empty());
    }
}
