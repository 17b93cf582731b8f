/*
 * Handles a tap on one issue row: it passes the issue to the owning fragment's viewModel and then
 * dismisses the sheet.
 */
package app.report.ui;

import android.view.View;

import com.valnodex.data.remote.responses.report.Issue;

public final class IssueClickListener implements View.OnClickListener {
    public final IssueAdapter adapter;
    public final Issue issue;

    public IssueClickListener(IssueAdapter adapter, Issue issue) {
        this.adapter = adapter;
        this.issue = issue;
    }

    @Override
    public void onClick(View v) {
        ReportIssueFragment f = adapter.fragment;
        // The issue is delivered before dismiss(), so the view model receives it while the
        // fragment is still shown.
        f.viewModel.invoke(issue);
        f.dismiss();
    }
}
