package sheet;

import android.view.View;

public final class ReportIssueClickListener implements View.OnClickListener {
    public final ObserveStatusAction reportOwner;

    public ReportIssueClickListener(ObserveStatusAction reportOwner) {
        this.reportOwner = reportOwner;
    }

    @Override
    public final void onClick(View v) {
        // The selection is reported first, then the sheet dismisses itself.
        reportOwner.onOptionSelected.invoke(ObserveStatusAction.Option.ReportIssue);
        reportOwner.h0();
    }
}
