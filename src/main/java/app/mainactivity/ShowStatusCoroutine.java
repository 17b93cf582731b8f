/*
 * Shows the message carried by a PlayerAction on the activity. invoke builds a fresh copy through
 * create and runs invokeSuspend, which never suspends. It displays the action's text, then its
 * position value, each only when non-null. An action carrying both produces two messages in that
 * order; an action carrying neither shows nothing.
 */
package app.mainactivity;

import com.valnodex.ui.views.activity_main.MainActivity;

import app.playback.events.PlayerAction;
import helpers.KeyboardHelper;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.valnodex.ui.views.activity_main.MainActivity$observeMainActivityEvents$3$1$1$2", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class ShowStatusCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    public final PlayerAction state;

    // Takes the action, the activity and the continuation in that order; create reuses the same
    // two values.
    public ShowStatusCoroutine(PlayerAction playerAction, MainActivity mainActivity, Continuation<? super ShowStatusCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.state = playerAction;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowStatusCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ShowStatusCoroutine(this.state, this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        String str = this.state.text;
        MainActivity mainActivity = this.activity;
        if (str != null) {
            KeyboardHelper.showMessage(mainActivity, str);
        }
        Integer num = this.state.position;
        if (num != null) {
            // The Integer goes through the Integer overload of showMessage, not the String one
            // used above.
            KeyboardHelper.showMessage(mainActivity, num);
        }
        return Unit.INSTANCE;
    }
}
