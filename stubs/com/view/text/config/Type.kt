// Stands in for TagTextView's Type (com.view.text.config): what a tag shows.
package com.view.text.config

enum class Type {
    /** Text on a shaped background. */
    TEXT,

    /** A drawable alone. */
    IMAGE
}
