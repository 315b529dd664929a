/*
 * Builds ClassifyItemDecoration under Robolectric and expects its constructor to throw
 * StringIndexOutOfBoundsException. assertThrows also fails if nothing is thrown or if another
 * exception type escapes.
 */
package nu.vellania.catalyst.base.view

import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ClassifyItemDecorationTest {

    // The paint colour is a hidden string: the stand-in decoder hands back "", which no colour
    // parses (Color.parseColor reads its first character), so the divider stops in its constructor
    // and its own code runs no further.
    @Test
    fun hiddenColourStopsTheDividerWhenItIsCreated() {
        assertThrows(StringIndexOutOfBoundsException::class.java) { ClassifyItemDecoration() }
    }
}
