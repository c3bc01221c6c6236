package com.rennono.astrillvpn;

import androidx.lifecycle.ViewModel;

/**
 * The activity's view model; it holds no state yet.
 */
public class MainViewModel extends ViewModel {
}
