/*
 * Coroutine body for one BotState event from the Telegram bot fragment's event observer: it
 * refreshes the binding's chat view and then opens the chat for the event's chatId through
 * KeyboardHelper. create copies the fragment and event into a new instance, invoke builds one and
 * runs it at once with Unit, and invokeSuspend does all the work without suspending.
 */
package setting.telegrambot;

import app.playback.events.BotState;

import coroutines.Continuation;

import suspension.DebugMetadata;
import suspension.SuspendLambda;

import coroutine.intrinsics.CoroutineSingletons;

import collections.Intrinsics;

import com.valnodex.ui.views.setting.telegram_bot.TelegramBotFragment;

import functions.Function2;

import uihelpers.KeyboardHelper;

import core.ResultKt;
import core.Unit;

import scopes.CoroutineScope;

/* compiled from: TelegramBotFragment.kt */
@DebugMetadata(c = "com.valnodex.ui.views.setting.telegram_bot.TelegramBotFragment$setEventObserver$1$1$1$1", f = "TelegramBotFragment.kt", l = {}, m = "invokeSuspend")
public final class TelegramBotEventCoroutine extends SuspendLambda implements Function2 {
    public final BotState event;
    public final TelegramBotFragment fragment;

    public TelegramBotEventCoroutine(TelegramBotFragment fragment, BotState event, Continuation<? super TelegramBotEventCoroutine> kContinuation) {
        // Arity 2 matches the Function2 call with a scope and a continuation.
        super(2, (Continuation) kContinuation);
        this.fragment = fragment;
        this.event = event;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> kContinuation) {
        return (Continuation<Unit>) (Continuation) new TelegramBotEventCoroutine(this.fragment, this.event, (Continuation) kContinuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TelegramBotEventCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before any view is touched.
        ResultKt.throwOnFailure(result);
        this.fragment.getBinding().chatView.refreshView();
        Integer chatId = this.event.chatId;
        // The event must carry a chatId; a null one throws here, after the chat view has already
        // been refreshed.
        Intrinsics.checkNotNull(chatId);
        KeyboardHelper.showChat(this.fragment, chatId);
        return Unit.INSTANCE;
    }
}
