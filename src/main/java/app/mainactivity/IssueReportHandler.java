/*
 * Handles the issue picked from a report menu for one item. An issue that needs input opens a
 * dialog, and the description entered there is sent by IssueDescriptionHandler. Any other issue is
 * sent at once with an empty description. In both cases the request carries the item's id, the
 * issue value and the item type in lowercase, and goes out through ReportIssueCoroutine on the IO
 * dispatcher in the main ViewModel's scope.
 */
package app.mainactivity;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelKt;

import com.valnodex.data.remote.requests.ReportIssueRequest;
import com.valnodex.data.remote.responses.report.Issue;
import com.valnodex.ui.views.activity_main.MainActivity;

import app.dialog.BaseDialogFragment;
import app.model2.ReportItemsInfo;
import app.ui.settings.SettingsFragment;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;

import java.util.Locale;
import kotlinx.coroutines.CoroutineStart;

public final class IssueReportHandler implements Function1 {
    public final MainActivity activity;
    /**
     * The reported item: its id and type go into every request this handler builds.
     */
    public final ReportItemsInfo reporter;

    public IssueReportHandler(MainActivity mainActivity, ReportItemsInfo reportItemsInfo) {
        this.activity = mainActivity;
        this.reporter = reportItemsInfo;
    }

    @Override
    public final Object invoke(Object obj) {
        Issue issue = (Issue) obj;
        // A null issue throws before any dialog or request.
        Intrinsics.checkNotNullParameter(issue, "issue");
        ReportItemsInfo reportItemsInfo = reporter;
        MainActivity mainActivity = this.activity;
        // getHasInput decides the path: true defers sending until the user enters text, false
        // sends now.
        if (issue.getHasInput()) {
            IssueDescriptionHandler descriptionHandler = new IssueDescriptionHandler(reportItemsInfo, issue, mainActivity);
            // The dialog holds the description handler as its callback, and the report is sent
            // only if that callback runs.
            BaseDialogFragment dialogFragment = new SettingsFragment(descriptionHandler);
            FragmentManager supportFragmentManager = mainActivity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
            // It is shown through the activity's support fragment manager, so it belongs to
            // MainActivity and not to any fragment.
            dialogFragment.showSafely(supportFragmentManager);
        } else {
            String id = reportItemsInfo.id;
            String value = issue.getValue();
            // The type is lowercased with Locale.ROOT, just as in IssueDescriptionHandler, so both
            // paths send the same type string.
            String lowerCase = reportItemsInfo.type.name().toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
            // The description is left empty, the request's default.
            ReportIssueRequest request = new ReportIssueRequest(id, value, "", lowerCase);
            int i = MainActivity.NO_FLAGS;
            MainViewModel mainViewModel = mainActivity.getMainViewModel();
            mainViewModel.getClass();
            CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(mainViewModel);
            CoroutineDispatcher dispatcher = Dispatchers.getDefault();
            // The request is launched on IO in viewModelScope, so it is cancelled with the
            // ViewModel.
            BuildersKt.launch(viewModelScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new ReportIssueCoroutine(mainViewModel, request, null));
        }
        return Unit.INSTANCE;
    }
}
