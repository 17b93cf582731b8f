package app.mainactivity;

import com.valnodex.ui.views.activity_main.MainActivity;

import app.playback.events.PlayerAction;
import utils.KeyboardHelper;

@ck.e_2(c = "com.valnodex.ui.views.activity_main.MainActivity$observeMainActivityEvents$3$1$1$2", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class ShowStatusCoroutine extends ck.j implements kk.p_2 {
    public final MainActivity activity;
    public final PlayerAction state;

    public ShowStatusCoroutine(PlayerAction playerAction, MainActivity mainActivity, ak.e_2<? super ShowStatusCoroutine> continuation) {
        super(2, (ak.e_2) continuation);
        this.state = playerAction;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowStatusCoroutine) (Object) create((xk.g0_2) obj, (ak.e_2) obj2)).invokeSuspend(vj.d0_2.a);
    }

    @Override
    public final ak.e_2<vj.d0_2> create(Object obj, ak.e_2<?> continuation) {
        return (ak.e_2<vj.d0_2>) (ak.e_2) new ShowStatusCoroutine(this.state, this.activity, (ak.e_2) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        bk.a_2 coroutineSingletons = bk.a_2.COROUTINE_SUSPENDED;
        // Rethrows a failure carried into the resume, before any UI work.
        vj.p_2.b(obj);
        String str = this.state.text;
        MainActivity mainActivity = this.activity;
        if (str != null) {
            KeyboardHelper.showText(mainActivity, str);
        }
        // The value in position is passed to showMessage, so it is used as a message reference,
        // not an index.
        Integer num = this.state.position;
        if (num != null) {
            KeyboardHelper.showMessage(mainActivity, num);
        }
        return vj.d0_2.a;
    }
}
