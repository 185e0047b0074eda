/*
 * Immutable row holding a title, a subtitle and an isSection flag.
 */
package merchant2

class ListItem(
        val isSection: Boolean,
        val title: String?,
        val subtitle: String?
)
