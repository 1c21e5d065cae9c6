package com.ixsalia.kyanite.base

/**
 * The view bound of BaseFragment and of the screens written against it; the same contract as IBaseView.
 */
interface BaseView : IBaseView
