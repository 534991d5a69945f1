package a0.b

/**
 * Stand-in for the ahzy framework's list page settings: [f] is the item layout, the other two
 * the item's binding variables for the item and for its click listener.
 */
class a_2 {
    var f = 0
    var itemVariableId = 0
    var listenerVariableId = 0
}
