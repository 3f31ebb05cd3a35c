/*
 * Stand-in for androidx.room:room-rxjava3, which no registry here serves. It provides only
 * RxRoom.createFlowable, the one member the generated DAOs (SettingsDao_Impl, UserDao_Impl) call.
 */
package androidx.room.rxjava3;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.Maybe;

import java.util.Set;
import java.util.concurrent.Callable;

public final class RxRoom {
    private static final Object SIGNAL = new Object();

    private RxRoom() {
    }

    /**
     * Runs the callable once on subscribe and again each time one of tableNames changes, emitting
     * each non-null result. The first run happens on the subscribing thread; later runs happen on
     * the thread that delivers the invalidation (Room's query executor). The observer is removed
     * when the subscription is cancelled.
     */
    public static <T> Flowable<T> createFlowable(final RoomDatabase db, final boolean inTransaction,
            final String[] tableNames, final Callable<T> callable) {
        Flowable<Object> signals = Flowable.create(emitter -> {
            // The first signal (subscribe thread) and invalidations (tracker thread) can overlap.
            final FlowableEmitter<Object> serialized = emitter.serialize();
            final InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tableNames) {
                @Override
                public void onInvalidated(Set<String> tables) {
                    if (!serialized.isCancelled()) {
                        serialized.onNext(SIGNAL);
                    }
                }
            };
            final InvalidationTracker tracker = db.getInvalidationTracker();
            tracker.addObserver(observer);
            emitter.setCancellable(() -> tracker.removeObserver(observer));
            if (!serialized.isCancelled()) {
                serialized.onNext(SIGNAL);
            }
        }, BackpressureStrategy.LATEST);
        // LATEST keeps only the newest pending signal: one re-query covers any burst of changes.
        return signals.concatMapMaybe(signal -> Maybe.fromCallable(() -> call(db, inTransaction, callable)));
    }

    private static <T> T call(RoomDatabase db, boolean inTransaction, Callable<T> callable) throws Exception {
        if (!inTransaction) {
            return callable.call();
        }
        db.beginTransaction();
        try {
            T result = callable.call();
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }
}
