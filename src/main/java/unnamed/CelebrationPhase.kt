/*
 * A single-value enum marking the celebration stage reached on the calculate-goal page.
 */
package unnamed

/**
 * Stage of the celebration on the calculate-goal page. CalculateGoalScreenView moves to FIREWORKS
 * once the fireworks show and stays there, which fires the celebration haptic once.
 */
enum class CelebrationPhase {
    FIREWORKS
}
