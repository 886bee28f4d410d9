/*
 * Declares Compose Color constants: a light set and a dark set with the same role names, followed
 * by standalone named colors. Each value is a Long in 0xAARRGGBB order, and every one starts with
 * an alpha byte of FF, so all are fully opaque except Transparent. Many values repeat across sets
 * as independent constants, so editing one leaves its twins unchanged.
 */
package ai.evtalix.aircontrol2.theme

import androidx.compose.ui.graphics.Color

/**
 * Holds the same value as Blue800, but the two are separate constants.
 */
val md_theme_light_primary = Color(0xFF2F80ED)
val md_theme_light_onPrimary = Color(0xFFFFFFFF)
val md_theme_light_primaryContainer = Color(0xFFD7E3FF)
val md_theme_light_onPrimaryContainer = Color(0xFF001B3F)
val md_theme_light_secondary = Color(0xFF2B5EA7)
val md_theme_light_onSecondary = Color(0xFFFFFFFF)
val md_theme_light_secondaryContainer = Color(0xFFE7F3FF)
val md_theme_light_onSecondaryContainer = Color(0xFF131C2B)
val md_theme_light_tertiary = Color(0xFF016D36)
val md_theme_light_onTertiary = Color(0xFFFFFFFF)
val md_theme_light_tertiaryContainer = Color(0xFF9BF6B0)
val md_theme_light_onTertiaryContainer = Color(0xFF00210C)
/**
 * Matches Red300, just as outline below matches Gray; each pair must be kept in step by hand.
 */
val md_theme_light_error = Color(0xFFEB5757)
val md_theme_light_errorContainer = Color(0xFFFFDAD7)
val md_theme_light_onError = Color(0xFFFFFFFF)
val md_theme_light_onErrorContainer = Color(0xFF410005)
val md_theme_light_background = Color(0xFFFDFBFF)
val md_theme_light_onBackground = Color(0xFF1A1B1F)
val md_theme_light_surface = Color(0xFFFDFBFF)
val md_theme_light_onSurface = Color(0xFF1A1B1F)
val md_theme_light_surfaceVariant = Color(0xFFF3F6FC)
val md_theme_light_onSurfaceVariant = Color(0xFF44474E)
val md_theme_light_outline = Color(0xFF74777F)
val md_theme_light_inverseOnSurface = Color(0xFFF2F0F4)
val md_theme_light_inverseSurface = Color(0xFF2F3033)
/**
 * Equals the dark primary and dark surfaceTint, while surfaceTint here equals the dark
 * inversePrimary, so the two sets mirror each other on these roles.
 */
val md_theme_light_inversePrimary = Color(0xFFABC7FF)
val md_theme_light_shadow = Color(0xFF000000)
val md_theme_light_surfaceTint = Color(0xFF005CBA)


/**
 * In the dark set, onPrimary and onSecondary share one value, as do primaryContainer and
 * secondaryContainer, and onPrimaryContainer and onSecondaryContainer.
 */
val md_theme_dark_primary = Color(0xFFABC7FF)
val md_theme_dark_onPrimary = Color(0xFF002F65)
val md_theme_dark_primaryContainer = Color(0xFF00458E)
val md_theme_dark_onPrimaryContainer = Color(0xFFD7E3FF)
val md_theme_dark_secondary = Color(0xFFAAC7FF)
val md_theme_dark_onSecondary = Color(0xFF002F65)
val md_theme_dark_secondaryContainer = Color(0xFF00458E)
val md_theme_dark_onSecondaryContainer = Color(0xFFD7E3FF)
val md_theme_dark_tertiary = Color(0xFF80DA96)
val md_theme_dark_onTertiary = Color(0xFF003919)
val md_theme_dark_tertiaryContainer = Color(0xFF005227)
/**
 * Reuses the light tertiaryContainer value.
 */
val md_theme_dark_onTertiaryContainer = Color(0xFF9BF6B0)
val md_theme_dark_error = Color(0xFFFFB3AF)
val md_theme_dark_errorContainer = Color(0xFF8E101C)
val md_theme_dark_onError = Color(0xFF68000E)
val md_theme_dark_onErrorContainer = Color(0xFFFFDAD6)
/**
 * Background, surface and inverseOnSurface share one value here, which is also the light
 * onBackground and onSurface.
 */
val md_theme_dark_background = Color(0xFF1A1B1F)
val md_theme_dark_onBackground = Color(0xFFE3E2E6)
val md_theme_dark_surface = Color(0xFF1A1B1F)
val md_theme_dark_onSurface = Color(0xFFE3E2E6)
val md_theme_dark_surfaceVariant = Color(0xFF44474E)
val md_theme_dark_onSurfaceVariant = Color(0xFFC4C6D0)
val md_theme_dark_outline = Color(0xFF8E9099)
val md_theme_dark_inverseOnSurface = Color(0xFF1A1B1F)
val md_theme_dark_inverseSurface = Color(0xFFE3E2E6)
val md_theme_dark_inversePrimary = Color(0xFF005CBA)
val md_theme_dark_shadow = Color(0xFF000000)
val md_theme_dark_surfaceTint = Color(0xFFABC7FF)


val TextDefault = Color(0xFF050C1E)
val Black800 = Color(0xFF2A3142)
val Black900 = Color(0xFF00081C)
val Blue800 = Color(0xFF2F80ED)
val Blue400 = Color(0xFF73AFFF)
val White = Color(0xFFFFFFFF)
val Red300 = Color(0xFFEB5757)
val Red600 = Color(0xFFEA6D7E)
val Red900 = Color(0xFFFFD6D6)

val Green300 = Color(0xFF27AE60)
val Yellow300 = Color(0xFFF2C94C)
val Gray = Color(0xFF74777F)
/**
 * The zero alpha byte makes this color invisible whatever its RGB part holds.
 */
val Transparent = Color(0x00FFFFFF)

val DarkGrayText = Color(0xFFB0B0B0)
val GrayText = Color(0xFFF2F2F2)
val GrayButton = Color(0xFFBDBDBD)
val GrayButtonText = Color(0xFF828282)
/**
 * Same value as connectAircraftBackground; they are separate constants, so each must be changed on
 * its own.
 */
val BlackBack = Color(0xFF333333)
val GrayBorder = Color(0xFF8E9AAF)
val WhiteTextBack = Color(0xFFF0F4FF)
val BlueTextBack = Color(0xFFD0DDFF)
val connectAircraftBackground = Color(0xFF333333)
val connectAircraftText = Color(0xFFFFFFFF)
