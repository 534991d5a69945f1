/*
 * Declares the four layout kinds as plain enum constants with no behavior.
 */
package com.cydeno.newfreeskits.codegenerator

enum class LayoutType {
    activity, fragment, dialog, recycleViewAdapter
}
