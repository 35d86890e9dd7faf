package app.network;

import app.http.HttpClient;

import kotlin.Unit;
import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * Where the network layer hears that the session changed (sign-in, sign-out, a token that no
 * longer holds): reset() lets the next 10003 answer post its event again, drops the cached
 * answers of the old session and tells the screens that listen to refreshEvents() to load again.
 */
public class ApiFactory {

    public static final ApiFactory instance = new ApiFactory();

    private static final Subject<Unit, Unit> refresh = new SerializedSubject<>(PublishSubject.<Unit>create());

    public static Observable<Unit> refreshEvents() {
        return refresh.asObservable();
    }

    public static void reset() {
        TokenInterceptor.Companion.resetExpiredFlag();
        HttpClient.cache().clear();
        refresh.onNext(Unit.INSTANCE);
    }
}
