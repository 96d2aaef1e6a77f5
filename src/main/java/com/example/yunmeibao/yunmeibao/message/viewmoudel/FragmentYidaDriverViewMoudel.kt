/*
 * A view model adding nothing to BaseViewModel.
 */
package com.example.yunmeibao.yunmeibao.message.viewmoudel

import com.mtjsoft.www.kotlinmvputils.base.BaseViewModel

class FragmentYidaDriverViewMoudel : BaseViewModel()
