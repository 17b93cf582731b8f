/*
 * Builds the assistant info card: onCreateView inflates the binding and sets fonts from the
 * language preference, then onViewCreated fills in the texts and wires the button. appPreference
 * and appFonts are set by the base class's onAttach injection, which runs before either method.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.AppFonts;
import app.search.SearchSwitchClickListener;
import app.ui.binding.AiAssistantDialogBinding;
import views.ViewUtils;

import com.google.android.material.card.MaterialCardView;
import com.valnodex.R;
import com.valnodex.utils.AppPreference;

public final class AiAssistantFragment extends HiltAiAssistantBase {

    /**
     * Non-null only between onCreateView and onDestroyView, so view code must not touch it outside
     * that span.
     */
    @Nullable
    public AiAssistantDialogBinding binding;

    public AppPreference appPreference;
    public AppFonts appFonts;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = AiAssistantDialogBinding.inflate(inflater, container, false);

        final boolean isFarsi = appPreference.isFarsi();

        // The regular font goes over the whole view tree first, so the bold font set on the title
        // and button below overrides it.
        ViewUtils.applyTypeface(binding.getRoot(), appFonts.getProFont(isFarsi));

        binding.aiAssistantTitle.setTypeface(appFonts.getBoldFont(isFarsi));

        binding.btnGotIt.setTypeface(appFonts.getBoldFont(isFarsi));

        MaterialCardView root = binding.getRoot();

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the old views be collected while the fragment itself lives on.
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.aiAssistantTitle.setText(getString(R.string.ai_assistant_title));

        binding.aiAssistantDesc.setText(getString(R.string.ai_assistant_desc));

        final boolean isFarsi = appPreference.isFarsi();

        binding.btnGotIt.setText(isFarsi ? "متوجه شدم" : "Got it");

        binding.btnGotIt.setOnClickListener(new SearchSwitchClickListener(this, 1));
    }

}
