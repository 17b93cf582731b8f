package app.mainactivity;

import androidx.lifecycle.ViewModelKt;

@ck.e_2(c = "com.valnodex.ui.views.activity_main.MainViewModel$copySingleSongToInternal$2", f = "MainViewModel.kt", l = {}, m = "invokeSuspend")
public final class CopySongToInternalCoroutine extends ck.j implements kk.p_2 {
    public final String name;
    public final String resultKey;
    public final String sourcePath;
    public final MainViewModel viewModel;

    public CopySongToInternalCoroutine(ak.e_2 continuation, MainViewModel mainViewModel, String str, String str2, String str3) {
        super(2, continuation);
        this.viewModel = mainViewModel;
        this.name = str;
        this.sourcePath = str2;
        this.resultKey = str3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CopySongToInternalCoroutine) (Object) create((xk.g0_2) obj, (ak.e_2) obj2)).invokeSuspend(vj.d0_2.a);
    }

    @Override
    public final ak.e_2<vj.d0_2> create(Object obj, ak.e_2<?> continuation) {
        String str = this.sourcePath;
        String str2 = this.resultKey;
        return (ak.e_2<vj.d0_2>) (ak.e_2) new CopySongToInternalCoroutine(continuation, this.viewModel, this.name, str, str2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        bk.a_2 coroutineSingletons = bk.a_2.COROUTINE_SUSPENDED;
        vj.p_2.b(obj);
        MainViewModel mainViewModel = this.viewModel;
        xk.g0_2 viewModelScope = ViewModelKt.getViewModelScope(mainViewModel);
        fl.c_2 dispatcher = xk.y0_2.a;
        // The work goes on the background dispatcher context, not the caller's, because the worker
        // does file and content resolver I/O.
        fl.b_2 dispatcherContext = fl.b_2.k;
        CopySongToInternalWorker copySongToInternalWorker = new CopySongToInternalWorker(null, mainViewModel, this.name, this.sourcePath, this.resultKey);
        // The trailing 2 is the launch default mask, so the start mode argument is left at its
        // default.
        ja.a_2.f(viewModelScope, dispatcherContext, copySongToInternalWorker, 2);
        return vj.d0_2.a;
    }
}
