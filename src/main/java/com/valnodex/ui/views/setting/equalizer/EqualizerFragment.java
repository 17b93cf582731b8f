/*
 * Drives the equalizer screen from EqualizerViewModel's settings. onViewCreated sets the fonts and
 * attaches the listeners that write changes back to the settings. It then renders the current
 * state once and re-renders on each value of presetFlow while the view is at least STARTED. render
 * is the only method here that sets views from state, and it returns early once onDestroyView has
 * cleared the binding.
 */
package com.valnodex.ui.views.setting.equalizer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;

import app.core.AppFonts;
import app.equalizer.EqualizerPreset;
import app.equalizer.EqualizerState;
import app.ui.binding.FragmentEqualizerBinding;
import app.ui.equalizer.BaseSettingFragment;
import app.ui.equalizer.EqualizerBackClickListener;
import app.ui.equalizer.EqualizerBandChangeListener;
import app.ui.equalizer.EqualizerEnabledListener;
import app.ui.equalizer.EqualizerResetAction;
import app.ui.equalizer.EqualizerToggleClickListener;
import app.ui.equalizer.EqualizerViewModel;

import com.valnodex.utils.AppPreference;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;

import androidx.lifecycle.FlowExtKt;

/**
 * Equalizer screen (written from its binding, its view model and its listeners): the switch turns
 * the equalizer on and off, the graph edits the six bands (saved when a drag ends), the preset
 * dropdown picks a preset and reset goes back to FLAT. Every view follows EqualizerSettings' state.
 */
public final class EqualizerFragment extends BaseSettingFragment {
    public AppFonts appFonts;
    public AppPreference appPreference;
    public FragmentEqualizerBinding binding;
    private EqualizerViewModel viewModel;

    /**
     * The view model is fetched on first use and then cached; ViewModelProvider(this) scopes it to
     * this fragment.
     */
    public final EqualizerViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(EqualizerViewModel.class);
        }
        return viewModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentEqualizerBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        boolean isFarsi = appPreference.isFarsi();
        binding.pageTitle.setTypeface(appFonts.getBoldFontAlt(isFarsi));
        binding.equalizerTitle.setTypeface(appFonts.getProFont(isFarsi));
        binding.presetDropdown.setTypeface(appFonts.getProFont(isFarsi));
        // The graph's labels use sfProFont directly rather than a font chosen by language.
        binding.equalizerGraph.setLabelTypeface(appFonts.sfProFont);

        binding.backButton.setOnClickListener(new EqualizerBackClickListener(this));
        binding.equalizerHeader.setOnClickListener(new EqualizerToggleClickListener(this));
        binding.equalizerGraph.setOnBandChanged(new EqualizerBandChangeListener(this));
        binding.equalizerGraph.setOnBandChangeFinished(new EqualizerResetAction(this));
        // Reset and preset picks only change the settings; the views themselves change only
        // through render.
        binding.resetButton.setOnClickListener(v -> getViewModel().settings.applyPreset(EqualizerPreset.FLAT));
        binding.presetDropdown.setOnClickListener(v -> {
            PopupMenu menu = new PopupMenu(requireContext(), v);
            // Each preset's menu item id and order are its index in EqualizerPreset.presets, and
            // the click handler uses that id to look it back up. For example, the third preset
            // gets id 2, and a click on it calls presets.get(2).
            for (int i = 0; i < EqualizerPreset.presets.size(); i++) {
                menu.getMenu().add(0, i, i, EqualizerPreset.presets.get(i).name());
            }
            menu.setOnMenuItemClickListener((MenuItem item) -> {
                getViewModel().settings.applyPreset(EqualizerPreset.presets.get(item.getItemId()));
                return true;
            });
            menu.show();
        });

        // The current state is rendered before the switch listener is attached, so setting the
        // switch here does not fire EqualizerEnabledListener.
        render(getViewModel().settings.state.getValue());
        binding.equalizerSwitch.setOnCheckedChangeListener(new EqualizerEnabledListener(this));
        // flowWithLifecycle stops collecting below STARTED and restarts when the view returns to
        // STARTED, and the coroutine belongs to the view lifecycle, so a stopped view is not
        // rendered.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> FlowExtKt.flowWithLifecycle(getViewModel().presetFlow, getViewLifecycleOwner().getLifecycle(), Lifecycle.State.STARTED)
                        .collect((state, c) -> {
                            render(state);
                            return Unit.INSTANCE;
                        }, continuation));
    }

    private void render(EqualizerState state) {
        if (binding == null) return;
        // setChecked is called only when the switch differs from the state, so a state that echoes
        // the user's own toggle does not fire the listener again.
        if (binding.equalizerSwitch.isChecked() != state.isEnabled) {
            binding.equalizerSwitch.setChecked(state.isEnabled);
        }
        binding.equalizerGraph.setCurveEnabled(state.isEnabled);
        binding.equalizerGraph.setGains(state.gains);
        binding.presetDropdown.setText(state.preset.name());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding lets render's null check skip any state that arrives after the view
        // is gone.
        binding = null;
    }
}
