/*
 * BaseHiltFragment casts its generated component to this type and calls inject once when the
 * fragment is attached.
 */
package app.report.ui;

public interface FragmentInjector {
    void inject(ReportIssueFragment fragment);
}
