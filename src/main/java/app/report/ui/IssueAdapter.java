/*
 * Shows a list of report issues as rows that display each issue's title. A tap on a row goes to an
 * IssueClickListener, which hands that issue to the owning ReportIssueFragment's view model and
 * closes the sheet.
 */
package app.report.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ReportIssueItemBinding;

import com.valnodex.R;
import com.valnodex.data.remote.responses.report.Issue;

import android.view.LayoutInflater;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class IssueAdapter extends RecyclerView.Adapter<IssueAdapter.IssueViewHolder> {
    public final ReportIssueFragment fragment;
    /**
     * The list is kept by reference, so changes made to it elsewhere show up here only after the
     * adapter is notified.
     */
    public final List<Issue> data;

    public IssueAdapter(ReportIssueFragment fragment, List<Issue> items) {
        this.fragment = fragment;
        this.data = items;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public IssueViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        return new IssueViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_report_issue_item, parent,
                false));
    }

    @Override
    public void onBindViewHolder(IssueViewHolder holder, int position) {
        // The item is looked up by the holder's current binding position rather than the position
        // argument; this position must be a valid index into data.
        Issue item = data.get(holder.getBindingAdapterPosition());
        Intrinsics.checkNotNullParameter(item, "item");
        ReportIssueItemBinding binding = holder.binding;
        binding.textView.setText(item.getTitle());
        // A new listener is set on every bind, so a recycled row always reports the issue it shows
        // now.
        binding.getRoot().setOnClickListener(new IssueClickListener(this, item));
    }

    public final class IssueViewHolder extends RecyclerView.ViewHolder {
        public final ReportIssueItemBinding binding;

        /**
         * Binds the row layout once when the holder is created, so onBindViewHolder only has to
         * set text and the listener.
         */
        public IssueViewHolder(View itemView) {
            super(itemView);
            ReportIssueItemBinding b = ReportIssueItemBinding.bind(itemView);
            Intrinsics.checkNotNullExpressionValue(b, "bind(...)");
            this.binding = b;
        }
    }
}
