// Stands in for TagTextView's Orientation (com.view.text.config): where a tag goes in the text.
package com.view.text.config

enum class Orientation {
    /** Before the text. */
    LEFT
}
