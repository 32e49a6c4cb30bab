package com.altazo.views.utility.navigation.annotations

/**
 * Marks a navigation graph builder that belongs to the onboarding flow (splash, landing, sign-up
 * and log-in), as opposed to the main shell's destinations.
 */
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class OnboardingNavigation
