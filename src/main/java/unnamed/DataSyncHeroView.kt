/*
 * Draws an animated hero illustration for a data-sync prompt: a central orb holding a
 * DataSyncMascot, two small tiles on either side, faint icons in the corners, decorative rings and
 * a status pill at the bottom. DataSyncHeroView turns three flags (isSignedIn, isSyncing,
 * isSynced) into colours, strings and ring visibility. Its looping values come from one shared
 * infinite transition plus a separate packet transition, and it passes them down to HeroSatellite
 * and to Canvas drawing. The corner icons come from buildSatelliteList; the result is held in
 * state, and a coroutine loop periodically hides the icons, rebuilds the list and shows them
 * again.
 */
package unnamed

import com.ralvotia.waterminder.R
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.*
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.ralvotia.waterminder.common.util.WMApplication
import java.util.ArrayList
import java.util.Locale
import kotlin.random.Random
import kotlinx.coroutines.delay

/**
 * Wherever isSynced appears in a choice (accent, description, tile level, status colour and text),
 * it is tested first and wins. mApp is only used to fetch the badge typeface.
 */
@Composable
fun DataSyncHeroView(
    mApp: WMApplication,
    darkSnorkelMint: Color,
    snorkelMint: Color,
    isSignedIn: Boolean,
    isSyncing: Boolean,
    isSynced: Boolean,
) {
    // Read once when this composable enters composition, so a later change to
    // AnimationScaleHelper.INSTANCE.scale is not picked up here. Every animated value below is applied only
    // while this flag is true.
    val reduceMotion = remember { AnimationScaleHelper.INSTANCE.scale > 0f }
    val successColor = colorResource(R.color.data_sync_success)
    val errorColor = colorResource(R.color.data_sync_error)
    // The accent colour is reused by the rings, the orb's shadow and border, and both tiles, so
    // all of them turn to the success colour together once synced.
    val accent = if (isSynced) {
        successColor
    } else {
        darkSnorkelMint
    }
    // Sets one description for the whole box; the corner images and the check icon pass null
    // descriptions, so they add nothing to it.
    val syncDescription = stringResource(
        if (isSynced) {
            R.string.str_data_sync_prompt_hero_on_accessibility
        } else {
            R.string.str_data_sync_prompt_hero_off_accessibility
        }
    )
    // All looping values below except the packet loop share this transition. Each one has its own
    // duration, so they drift out of phase with each other.
    val transition = rememberInfiniteTransition(label = "data sync hero")
    // The packet animation restarts whenever the sync state changes.
    val packetJourney = key(isSignedIn, isSyncing, isSynced) {
        val packetTransition = rememberInfiniteTransition(label = "packet journey")
        packetTransition.animateFloat(
            initialValue = 0f,
            targetValue = 1f,
            animationSpec = infiniteRepeatable(tween(5400, easing = LinearEasing), RepeatMode.Restart),
            label = "data packets",
        ).value
    }
    val waterBreath by transition.animateFloat(
        initialValue = -5f,
        targetValue = 5f,
        animationSpec = infiniteRepeatable(tween(3000), RepeatMode.Reverse),
        label = "droplet breath",
    )
    // The range 0 to 24 equals one period of the 8-on, 16-off dash pattern used below. Restarting
    // at 0 therefore lands on the same dash layout and the flow looks seamless.
    val transferDash by transition.animateFloat(
        initialValue = 0f,
        targetValue = 24f,
        animationSpec = infiniteRepeatable(tween(3200, easing = LinearEasing), RepeatMode.Restart),
        label = "transfer dash flow",
    )
    // Blinks at 700 ms each way and only drives the status dot's alpha.
    val statusPulse by transition.animateFloat(
        initialValue = 1f,
        targetValue = 0.35f,
        animationSpec = infiniteRepeatable(tween(700), RepeatMode.Reverse),
        label = "status blink",
    )
    // Falls from 0.62 to 0.22 over 5 s and back. It only reaches the tile when signed out and the
    // flag is true.
    val deviceWaterLevel by transition.animateFloat(
        initialValue = 0.62f,
        targetValue = 0.22f,
        animationSpec = infiniteRepeatable(tween(5000), RepeatMode.Reverse),
        label = "phone water level",
    )
    val syncIconDrift by transition.animateFloat(
        initialValue = -3f,
        targetValue = 3f,
        animationSpec = infiniteRepeatable(tween(2400), RepeatMode.Reverse),
        label = "data icon drift",
    )
    // Linear with Restart, so the spin is continuous: one full turn every 8 s.
    val cloudIconRotation by transition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(tween(8000, easing = LinearEasing), RepeatMode.Restart),
        label = "sync icon rotation",
    )
    val protectionPulse by transition.animateFloat(
        initialValue = 0.92f,
        targetValue = 1.08f,
        animationSpec = infiniteRepeatable(tween(1800), RepeatMode.Reverse),
        label = "protected backup pulse",
    )
    // A 1.9 s loop that is only used while signed in.
    val activeCloudFlow by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(1900, easing = LinearEasing), RepeatMode.Restart),
        label = "active cloud data stream",
    )
    // When the flag is false each value is frozen at a fixed point. For example, the syncing ring
    // then gets radius 95 + 0.5 * 5 = 97.5 instead of moving between 95 and 100.
    val animatedProgress = if (!reduceMotion) 0.5f else packetJourney
    val animatedDrop = if (reduceMotion) waterBreath else 0f
    val animatedTransfer = if (reduceMotion) transferDash else 0f
    // The dot stays fully opaque once synced, even when animations run.
    val animatedPulse = if (reduceMotion && !isSynced) statusPulse else 1f
    val animatedIconDrift = if (reduceMotion) syncIconDrift else 0f
    val animatedCloudRotation = if (reduceMotion) cloudIconRotation else 0f
    val animatedProtection = if (reduceMotion) protectionPulse else 1f
    // Order matters: a false flag freezes the flow at 0.48 even when signed out, while a true flag
    // with no sign-in gives 0.
    val animatedCloudFlow = when {
        !reduceMotion -> 0.48f
        isSignedIn -> activeCloudFlow
        else -> 0f
    }
    // Precedence is synced (1), then signed in (0.6), then the static 0.42, so the animated level
    // only plays when signed out and the flag is true.
    val animatedDeviceWater = when {
        isSynced -> 1f
        isSignedIn -> 0.6f
        !reduceMotion -> 0.42f
        else -> deviceWaterLevel
    }
    // Remembered, so every rebuild draws from the same six entries.
    val floatingIcons = remember {
        listOf(
            SyncIconEntry(R.drawable.ic_data_sync_upload, SyncIconType.UPLOAD),
            SyncIconEntry(R.drawable.ic_data_sync_download, SyncIconType.DOWNLOAD),
            SyncIconEntry(R.drawable.ic_sync, SyncIconType.ROTATE),
            SyncIconEntry(R.drawable.ic_data_sync_database, SyncIconType.DATABASE),
            SyncIconEntry(R.drawable.ic_data_sync_shield, SyncIconType.PROTECT),
            SyncIconEntry(R.drawable.ic_data_sync_history, SyncIconType.HISTORY),
        )
    }
    // The first layout is built once here; after that, only the loop below replaces it.
    val satellites = remember { mutableStateOf(buildSatelliteList(floatingIcons)) }
    val satelliteVisible = remember { mutableStateOf(true) }
    // The key is a remembered value, so this loop starts once per composition entry. With the flag
    // true, each cycle shows the icons for 26 s, hides them, waits 1000 ms (the exit length),
    // rebuilds, waits 1200 ms, then shows them again with a 1200 ms enter: 28.2 s in total. With
    // the flag false, the icons stay visible with their first layout.
    LaunchedEffect(reduceMotion) {
        while (true) {
            satelliteVisible.value = true
            if (reduceMotion) {
                delay(26000)
                satelliteVisible.value = false
                delay(1000)
                // Rebuilding only while hidden means the new positions never jump on screen.
                satellites.value = buildSatelliteList(floatingIcons)
                delay(1200)
                continue
            }
            delay(26000)
        }
    }

    Box(
        modifier = Modifier
            .width(330.dp)
            .height(236.dp)
            .semantics { contentDescription = syncDescription },
        contentAlignment = Alignment.Center,
    ) {
        // Each icon is placed by an offset from the box centre, since contentAlignment is Center.
        satellites.value.forEachIndexed { _, item ->
            AnimatedVisibility(
                visible = satelliteVisible.value,
                modifier = Modifier.offset(item.x, item.y),
                enter = fadeIn(tween(1200)) + scaleIn(tween(1200), initialScale = 0.65f),
                exit = fadeOut(tween(1000)) + scaleOut(tween(1000), targetScale = 0.8f),
            ) {
                Image(
                    painter = painterResource(item.resource),
                    contentDescription = null,
                    modifier = Modifier
                        .size(item.size)
                        .alpha(if (reduceMotion) 0.28f else 0.16f)
                        .graphicsLayer {
                            // Upload and download move in opposite vertical directions. A drift of
                            // 3 gives -3 px for one and +3 px for the other.
                            translationY = when (item.motion) {
                                SyncIconType.UPLOAD -> -animatedIconDrift
                                SyncIconType.DOWNLOAD -> animatedIconDrift
                                SyncIconType.ROTATE, SyncIconType.DATABASE, SyncIconType.PROTECT, SyncIconType.HISTORY -> 0f
                            }
                            // Rotate, database and history shift by 70% of the drift (3 becomes
                            // 2.1 px); protect stays in place and only pulses in scale.
                            translationX = when (item.motion) {
                                SyncIconType.UPLOAD, SyncIconType.DOWNLOAD -> animatedIconDrift
                                SyncIconType.ROTATE, SyncIconType.DATABASE, SyncIconType.HISTORY -> animatedIconDrift * 0.7f
                                SyncIconType.PROTECT -> 0.0f
                            }
                            // Rotate and history spin in opposite directions, one turn per 8 s.
                            // Database and protect rock by the drift value read as degrees (±3°).
                            rotationZ = when (item.motion) {
                                SyncIconType.ROTATE -> animatedCloudRotation
                                SyncIconType.HISTORY -> -animatedCloudRotation
                                SyncIconType.DATABASE, SyncIconType.PROTECT -> animatedIconDrift
                                SyncIconType.UPLOAD, SyncIconType.DOWNLOAD -> 0f
                            }
                            // Only protect pulses, between 0.92 and 1.08 of its size.
                            scaleX = when (item.motion) {
                                SyncIconType.PROTECT -> animatedProtection
                                else -> 1f
                            }
                            scaleY = when (item.motion) {
                                SyncIconType.PROTECT -> animatedProtection
                                else -> 1f
                            }
                        },
                    colorFilter = ColorFilter.tint(if (isSynced) successColor else darkSnorkelMint),
                )
            }
        }

        // Radii and widths are raw pixel floats, not dp, so the rings' size relative to this 236
        // dp canvas varies with screen density.
        Canvas(Modifier.size(236.dp)) {
            // Only used to derive the 69 px radius of the second filled disc.
            val ringDiameter = 138f
            drawCircle(
                color = snorkelMint.copy(alpha = 0.05f),
                radius = 52f,
            )
            drawCircle(
                color = snorkelMint.copy(alpha = 0.08f),
                radius = ringDiameter / 2f,
            )
            drawCircle(
                color = snorkelMint.copy(alpha = 0.14f),
                radius = 62f,
                style = Stroke(width = 0.8f),
            )
            drawCircle(
                color = accent.copy(
                    alpha = when {
                        isSyncing -> 0.30f
                        else -> 0.16f
                    }
                ),
                radius = 74f,
                style = Stroke(
                    width = when {
                        isSyncing -> 2.4f
                        else -> 1.6f
                    }
                ),
            )
            // Alpha is 0 unless synced, so this outer ring is drawn but invisible otherwise.
            drawCircle(
                color = accent.copy(
                    alpha = when {
                        isSynced -> 0.24f
                        else -> 0f
                    }
                ),
                radius = 82f,
                style = Stroke(
                    width = when {
                        isSynced -> 1.8f
                        else -> 0.7f
                    }
                ),
            )

            // These two rings appear only while syncing.
            if (isSyncing) {
                // The radius grows from 95 to 100 as the packet progress runs from 0 to 1.
                drawCircle(
                    color = accent.copy(alpha = if (reduceMotion) 0.48f else 0.60f),
                    radius = 95f + animatedProgress * 5f,
                    style = Stroke(
                        width = if (reduceMotion) 1.8f else 2.2f,
                    ),
                )
                // Uses the error colour when syncing while signed out. The radius (76 to 100) and
                // the dash phase grow by the same amount, so the dashes move outward and around
                // together.
                drawCircle(
                    color = (if (isSignedIn) accent else errorColor).copy(alpha = 0.13f),
                    radius = 76f + animatedTransfer,
                    style = Stroke(
                        width = if (reduceMotion) 1.5f else 1f,
                        pathEffect = PathEffect.dashPathEffect(floatArrayOf(8f, 16f), animatedTransfer),
                    ),
                )
            }
        }

        // The orb bobs ±5 dp vertically. The shadow comes before the clip so the circle clip does
        // not cut it off.
        Box(
            modifier = Modifier
                .size(138.dp)
                .offset(y = animatedDrop.dp)
                .shadow(
                    18.dp,
                    CircleShape,
                    clip = false,
                    ambientColor = accent.copy(alpha = 0.16f),
                    spotColor = accent.copy(alpha = 0.16f),
                )
                .clip(CircleShape)
                .background(colorResource(R.color.row_background).copy(alpha = 0.66f))
                .border(1.dp, accent.copy(alpha = 0.14f), CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            // Draws an inner ring 7 dp inside the orb's edge.
            Box(
                modifier = Modifier
                    .size(124.dp)
                    .clip(CircleShape)
                    .border(1.dp, accent.copy(alpha = 0.14f), CircleShape),
            )
            // The mascot is swapped whenever isSynced changes. The synced mascot is 124 dp,
            // filling the inner ring; otherwise it is 116 dp.
            AnimatedContent(targetState = isSynced, label = "sync mascot") { synced ->
                DataSyncMascot(
                    synced = synced,
                    modifier = Modifier.size(if (synced) 124.dp else 116.dp),
                )
            }
        }

        // With on = false, this tile draws the stroke icon instead of the cloud view.
        HeroSatellite(
            modifier = Modifier.offset(x = (-108).dp),
            color = accent,
            on = false,
            progress = animatedDeviceWater,
        )
        // This tile hosts the cloud view. It glows only while both syncing and signed in.
        HeroSatellite(
            modifier = Modifier.offset(x = 108.dp),
            color = accent,
            on = true,
            progress = animatedDeviceWater,
            glowing = isSyncing && isSignedIn,
            highlighted = isSynced,
            cloudOffset = animatedCloudFlow,
            dimmed = reduceMotion,
        )
        // The badge centre sits √(49² + 47²) ≈ 67.9 dp from the centre, close to the 69 dp orb
        // radius, so it rests on the orb's lower-right rim.
        if (isSynced) {
            Box(
                modifier = Modifier
                    .offset(49.dp, 47.dp)
                    .size(32.dp)
                    .clip(CircleShape)
                    .background(successColor),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_check_right_sign),
                    contentDescription = null,
                    modifier = Modifier.size(19.dp),
                    tint = Color.White,
                )
            }
        }

        // A duration of 0 when the flag is false makes the colour switch instantly.
        val statusColor by animateColorAsState(
            when {
                isSynced -> successColor
                isSignedIn -> darkSnorkelMint
                else -> errorColor
            },
            animationSpec = tween(if (reduceMotion) 450 else 0),
            label = "hero status color",
        )
        // Syncing while signed out falls through to the off text. Locale.ROOT keeps the
        // uppercasing the same whatever the device language.
        val statusText = stringResource(
            when {
                isSynced -> R.string.str_data_sync_prompt_status_synced
                isSignedIn && isSyncing -> R.string.str_syncing
                isSignedIn -> R.string.str_data_sync_prompt_status_signing_in
                else -> R.string.str_data_sync_prompt_status_off
            }
        ).uppercase(Locale.ROOT)
        // Compose caps corners larger than half the height, so this radius always yields a full
        // pill.
        val badgeShape = RoundedCornerShape(999.dp)
        // The snorkelMint pill with 3 dp padding forms a rim around the inner status-coloured
        // pill. Its shadow is tinted with the status colour.
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .offset(y = 3.dp)
                .shadow(
                    8.dp,
                    badgeShape,
                    clip = false,
                    ambientColor = statusColor.copy(alpha = 0.35f),
                    spotColor = statusColor.copy(alpha = 0.35f),
                )
                .clip(badgeShape)
                .background(snorkelMint)
                .padding(3.dp),
        ) {
            Row(
                modifier = Modifier
                    .clip(badgeShape)
                    .background(statusColor)
                    .padding(start = 10.dp, top = 6.dp, end = 12.dp, bottom = 6.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Box(
                    modifier = Modifier
                        .size(7.dp)
                        .alpha(animatedPulse)
                        .clip(CircleShape)
                        .background(Color.White),
                )
                Spacer(Modifier.width(7.dp))
                // Keyed on the final uppercase string, so any wording change animates.
                AnimatedContent(targetState = statusText, label = "hero status text") { text ->
                    ComposeTextView(
                        s = text,
                        baseFontSize = 12,
                        typeface = mApp.getTypeface(R.font.rounded_bold),
                        color = Color.White,
                    )
                }
            }
        }
    }
}

/**
 * Builds a 44 dp rounded tile; on chooses between the cloud view and a stroke drawing. glowing,
 * highlighted, cloudOffset and dimmed are only forwarded to the cloud view.
 */
@Composable
private fun HeroSatellite(
    modifier: Modifier,
    color: Color,
    on: Boolean,
    progress: Float,
    glowing: Boolean = false,
    highlighted: Boolean = false,
    cloudOffset: Float = 0f,
    dimmed: Boolean = false,
) {
    Box(
        modifier = modifier
            .size(44.dp)
            .shadow(
                7.dp,
                RoundedCornerShape(15.dp),
                clip = false,
                ambientColor = color.copy(alpha = 0.16f),
                spotColor = color.copy(alpha = 0.16f),
            )
            .clip(RoundedCornerShape(15.dp))
            .background(colorResource(R.color.row_background).copy(alpha = 0.88f))
            .border(1.dp, color.copy(alpha = 0.14f), RoundedCornerShape(15.dp)),
        contentAlignment = Alignment.Center,
    ) {
        if (on) {
            // The arguments are passed by position, so their order must match DataSyncCloudView's
            // parameter order.
            DataSyncCloudView(
                color,
                cloudOffset,
                glowing,
                highlighted,
                dimmed,
            )
        } else {
            Canvas(Modifier.size(24.dp)) {
                // Maps a 24-unit grid onto the canvas pixels. For example, at density 2.5 the 24
                // dp canvas is 60 px, so sx is 2.5.
                val sx = size.width / 24f
                val sy = size.height / 24f
                val stroke = androidx.compose.ui.graphics.drawscope.Stroke(
                    width = 2f * sx,
                    cap = androidx.compose.ui.graphics.StrokeCap.Round,
                    join = androidx.compose.ui.graphics.StrokeJoin.Round,
                )
                // Scales a grid point to pixels: (8, 3) becomes (20, 7.5) px when sx and sy are
                // 2.5.
                fun l(offset: Pair<Float, Float>) = Offset(offset.first * sx, offset.second * sy)

                // Six strokes in three pairs, each pair point-symmetric about the centre (12, 12):
                // (8,3)-(8,7) mirrors (16,21)-(16,17), (4,7)-(12,3) mirrors (20,17)-(12,21), and
                // (4,17)-(4,20) mirrors (20,7)-(20,4).
                drawLine(color, l(8f to 3f), l(8f to 7f), stroke.width, stroke.cap)
                drawLine(color, l(4f to 7f), l(12f to 3f), stroke.width, stroke.cap)
                drawLine(color, l(16f to 21f), l(16f to 17f), stroke.width, stroke.cap)
                drawLine(color, l(20f to 17f), l(12f to 21f), stroke.width, stroke.cap)
                drawLine(color, l(4f to 17f), l(4f to 20f), stroke.width, stroke.cap)
                drawLine(color, l(20f to 7f), l(20f to 4f), stroke.width, stroke.cap)
            }
        }
    }
}

// Places a random number of icons in distinct corners of the hero area.
fun buildSatelliteList(
    floatingIcons: List<SyncIconEntry>,
): ArrayList<SatelliteItem> {
    // The upper bound is exclusive, so the count is 2, 3 or 4.
    val count = Random.nextInt(2, 5)
    // Taking from the shuffled four corners means no two icons ever share a corner.
    val slots = listOf(
        Pair(-1, -1),
        Pair(1, -1),
        Pair(-1, 1),
        Pair(1, 1),
    ).shuffled().take(count)
    // Icons are distinct too. zip stops at the shorter list, so a list with fewer entries than
    // count yields fewer satellites; the six entries passed in always cover the count.
    val chosen = floatingIcons.shuffled().take(count)
    val satellites = arrayListOf<SatelliteItem>()
    slots.zip(chosen).forEach { (slot, icon) ->
        val (qx, qy) = slot
        // Size ranges from 26 to 36 dp and padding from 5 to 21 dp.
        val size = Random.nextInt(26, 37).dp
        val padding = Random.nextInt(5, 22).dp
        // 165 and 118 are half of the 330 by 236 box, and the offset places the icon's centre. For
        // example, a top-left icon of size 30 with padding 10 gets x = -165 + 10 + 15 = -140 dp,
        // leaving its left edge 10 dp inside the box edge.
        val lx = if (qx < 0) (-165).dp + padding + size / 2f else 165.dp - padding - size / 2f
        val ly = if (qy < 0) (-118).dp + padding + size / 2f else 118.dp - padding - size / 2f
        satellites += SatelliteItem(
            resource = icon.resource,
            motion = icon.motion,
            x = lx,
            y = ly,
            size = size,
        )
    }
    return satellites
}
