// Stand-in for the compose calendar library (io.github.boguszpawlowski.composecalendar), which no served
// registry holds. Written from its callers (common/calendar, views/ui/schedule): only the members they use.
package io.github.boguszpawlowski.composecalendar.selection

/**
 * None ignores taps, Single keeps at most one day, Multiple toggles each tapped day.
 */
enum class SelectionMode {
    None,
    Single,
    Multiple,
}
