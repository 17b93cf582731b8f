/*
 * Receives the user's description for an issue that needs text and sends the report. It builds a
 * ReportIssueRequest from the reported item's id, the issue value, the description and the item
 * type name in lowercase. It then starts ReportIssueCoroutine on the IO dispatcher in the main
 * ViewModel's scope.
 */
package app.mainactivity;

import androidx.lifecycle.ViewModelKt;

import com.valnodex.data.remote.requests.ReportIssueRequest;
import com.valnodex.data.remote.responses.report.Issue;
import com.valnodex.ui.views.activity_main.MainActivity;

import app.model2.ReportItemsInfo;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;

import java.util.Locale;
import kotlinx.coroutines.CoroutineStart;

public final class IssueDescriptionHandler implements Function1 {
    /**
     * Supplies the id and type of the item being reported.
     */
    public final ReportItemsInfo reporter;
    public final Issue issue;
    public final MainActivity activity;

    /**
     * Built by IssueReportHandler when the chosen issue needs input, and passed to the dialog as
     * its callback.
     */
    public IssueDescriptionHandler(ReportItemsInfo reportItemsInfo, Issue issue, MainActivity mainActivity) {
        this.reporter = reportItemsInfo;
        this.issue = issue;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        ReportItemsInfo reportItemsInfo = this.reporter;
        Issue issue = this.issue;
        MainActivity mainActivity = this.activity;
        String str = (String) obj;
        // A null description throws here, before any request is built.
        Intrinsics.checkNotNullParameter(str, "description");
        String id = reportItemsInfo.id;
        String value = issue.getValue();
        // Locale.ROOT gives the same lowercase result on every device: an enum constant SONG
        // always becomes "song", with no locale-specific letters.
        String lowerCase = reportItemsInfo.type.name().toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        ReportIssueRequest reportIssueRequest = new ReportIssueRequest(id, value, str, lowerCase);
        int i = MainActivity.NO_FLAGS;
        MainViewModel mainViewModel = mainActivity.getMainViewModel();
        mainViewModel.getClass();
        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(mainViewModel);
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // Using viewModelScope ties the send to the ViewModel, so the request is cancelled if the
        // ViewModel is cleared first. The IO dispatcher keeps the network call off the main
        // thread.
        BuildersKt.launch(viewModelScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new ReportIssueCoroutine(mainViewModel, reportIssueRequest, null));
        return Unit.INSTANCE;
    }
}
