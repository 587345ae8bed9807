/*
 * Checks how Tools formats byte sizes and media times: the unit steps, N/A for input that cannot
 * be read, and hours shown only when there are any.
 */
package org.bribevex.courseapp2.android.helpers

import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test

/** The formatting rules of sizes and media times that the unit tiles, transfer and the player show. */
class ToolsTest {

    @Test
    fun sizesTakeTheirUnitAndUnknownSizesShowNA() {
        val locale = Locale.getDefault()
        // A US locale makes the decimal separator a dot.
        Locale.setDefault(Locale.US)
        assertEquals("512 B", Tools.readableByteSize("512"))
        // 1536 / 1024 gives 1.5, so the size is shown in KB.
        assertEquals("1.5 KB", Tools.readableByteSize(sizeL = 1536))
        assertEquals("2.0 MB", Tools.readableByteSize(sizeL = 2L * 1024 * 1024))
        assertEquals("3.0 GB", Tools.readableByteSize(sizeL = 3L * 1024 * 1024 * 1024))
        assertEquals("N/A", Tools.readableByteSize("not a size"))
        // A negative size gives N/A, the same as unreadable text.
        assertEquals("N/A", Tools.readableByteSize(sizeL = -1))
        Locale.setDefault(locale)
    }

    @Test
    fun mediaTimesShowHoursOnlyWhenThereAreAny() {
        // 65 000 ms is 1 min 5 s, so the result is 01:05; 3 661 000 ms is 1 h 1 min 1 s.
        assertEquals("01:05", Tools.getTimeString(65_000))
        assertEquals("01:01:01", Tools.getTimeString(3_661_000))
    }
}
