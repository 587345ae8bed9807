/*
 * Holds menu state as LiveData with starting values: MenuItem.Dashboard selected, scroll offset 0
 * and the menu closed.
 */
package org.bribevex.courseapp2.android.ui.dashboard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import org.bribevex.courseapp2.android.model.MenuItem

class SharedViewModel : ViewModel() {

    val menuItem = MutableLiveData<MenuItem>(MenuItem.Dashboard)
    val menuScroll = MutableLiveData<Int>(0)
    val menuOpen = MutableLiveData<Boolean>(false)
}
