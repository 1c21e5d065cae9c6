package com.ixsalia.kyanite.viewmodel

import android.arch.lifecycle.ViewModel

/**
 * The activity-scoped ViewModel that BaseActivity creates for its screens.
 */
class CommunicateViewModel : ViewModel()
