package tablayout

/** Stand-in for the tab bar's entry: its title and its two icons. */
interface TabItem {
    fun getTabTitle(): String
    fun getTabSelectedIcon(): Int
    fun getTabUnselectedIcon(): Int
}
