/*
 * Holds the discover screen's repository, preferences and state. It seeds a MutableValueFlow with
 * an initial DiscoverUiState and exposes it through a ReadOnlyValueFlow. currentSettings is read
 * once from appPreference at construction and can be reassigned, since it is not final. Until it
 * is reassigned, it does not follow later preference changes.
 */
package com.valnodex.ui.views.base_fragments.discover;

import androidx.lifecycle.ViewModel;

import discover.DiscoverUiState;

import flow.MutableValueFlow;
import flow.ReadOnlyValueFlow;

import javax.xml.validation.f_2;

import preferences.AppPreference;

import repository.HomeRepository;

import settings.AppSettings;

public final class DiscoverViewModel extends ViewModel {
    public final HomeRepository homeRepository;
    public final AppPreference appPreference;
    public final MutableValueFlow mutableState;
    public final ReadOnlyValueFlow uiState;
    public AppSettings currentSettings;

    public DiscoverViewModel(HomeRepository mHomeRepository, AppPreference appPreference) {
        f_2.q(mHomeRepository, "mHomeRepository");
        f_2.q(appPreference, "appPreference");
        this.homeRepository = mHomeRepository;
        this.appPreference = appPreference;
        MutableValueFlow state = f_2.b(new DiscoverUiState(true, null, null, null, false));
        this.mutableState = state;
        this.uiState = new ReadOnlyValueFlow(state);
        this.currentSettings = appPreference.getSettings();
    }
}
