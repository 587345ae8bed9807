/*
 * IOException whose message comes from Tools.str for R.string.error_internet.
 */
package org.bribevex.courseapp2.android.helpers.network

import java.io.IOException
import org.bribevex.courseapp2.android.R
import org.bribevex.courseapp2.android.helpers.Tools

class NoInternetException : IOException() {
    override val message: String = Tools.str(R.string.error_internet)
}
