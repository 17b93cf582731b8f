/*
 * Shows a report-issue sheet for one item, with its cover, title and subtitle taken from the given
 * ReportItemsInfo and a vertical list of issues built from that info's state data. onCreateView
 * creates the view binding and applies a font chosen by the injected preferences. onViewCreated
 * then fills the binding, so it must run after onCreateView. The adapter receives the fragment
 * itself, and the never-mind button dismisses the fragment.
 */
package app.report.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.core.AppFonts
import app.mainactivity.IssueReportHandler
import app.model2.ReportItemsInfo
import app.ui.binding.ReportIssueBottomSheetBinding
import com.valnodex.utils.AppPreference
import com.valnodex.utils.CustomGlideModule
import com.bumptech.glide.request.RequestOptions
import views.ViewUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ReportIssueFragment(
    private val info: ReportItemsInfo,
    @JvmField val viewModel: IssueReportHandler?,
) : BaseHiltFragment() {

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ReportIssueBottomSheetBinding
    private lateinit var reportIssueAdapter: IssueAdapter
    
    @Inject lateinit var appPreferences: AppPreference
    @Inject lateinit var appFonts: AppFonts

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = ReportIssueBottomSheetBinding.inflate(inflater, container, false)
        // The font variant depends on the stored isFarsi preference.
        ViewUtils.applyTypeface(binding.root, appFonts.getProFont(appPreferences.isFarsi()))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        CustomGlideModule.ImageLoader.load(info.cover, binding.cover, RequestOptions(), true)
        binding.title.text = info.title
        binding.subtitle.text = info.subtitle
        binding.neverMind.setOnClickListener {
            dismiss()
        }
        // state.data must be non-null here; a null value throws NullPointerException while the
        // view is being set up.
        reportIssueAdapter = IssueAdapter(this, info.state.data!!)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = reportIssueAdapter
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
    }
}
