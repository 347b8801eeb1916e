/*
 * Draws an animated cluster of nine nutrient bubbles: one large bubble in the centre and eight
 * smaller ones at fixed offsets around it, all inside a layer that spins.
 * NutrientBubbleClusterView holds the shared state, which is a map from each nutrient id to its
 * current slot, a spin angle and two reveal flags. It hands each bubble its slot, its reveal
 * settings and a counter-rotation, and ClusterItemView springs that bubble towards the slot's
 * offset and size and draws its circle, halo and label or icon. Every nine seconds the map moves
 * each bubble one slot on, so a new nutrient takes the centre and tints the background glow.
 */
package unnamed

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.zIndex
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/** One bubble: a label or an icon (a drawable id) on a coloured circle. */
private data class NutrientSpec(val id: String, val label: String?, val colorHex: String, val icon: Int?)

/** A place around the centre bubble: offset from the centre and bubble size. */
private data class BubbleSlot(val x: Dp, val y: Dp, val size: Dp)

/**
 * Order matters here. The first entry starts in the centre, and it alone gets the centre scale and
 * fade. The others start in slots 0 to 7 in list order and are revealed in that order. Nine
 * entries fill the eight slots plus the centre exactly, which the slot shift relies on.
 */
private val nutrientSpecs = listOf(
    NutrientSpec("leaf", label = null, colorHex = "#4CAF6D", icon = Drawables.ic_nutrient_leaf),
    NutrientSpec("energy", label = null, colorHex = "#57DDFF", icon = Drawables.small_energy),
    NutrientSpec("protein", label = null, colorHex = "#4F84F6", icon = Drawables.small_protein),
    NutrientSpec("potassium", label = "K", colorHex = "#378ADD", icon = null),
    NutrientSpec("vitc", label = "C", colorHex = "#FFBF16", icon = null),
    NutrientSpec("b12", label = "B12", colorHex = "#AD85FD", icon = null),
    NutrientSpec("fiber", label = null, colorHex = "#82BC43", icon = Drawables.ic_nutrient_wheat),
    NutrientSpec("magnesium", label = "Mg", colorHex = "#FE3679", icon = null),
    NutrientSpec("vitd", label = "D", colorHex = "#1B86EE", icon = null),
)

/**
 * Offsets are measured from the centre of the rotating layer, with y growing downward. Slot
 * indices run clockwise from the top. Sizes are circle diameters before the 1.7× halo.
 */
private val bubblePositions = listOf(
    BubbleSlot(0.dp, (-128).dp, 46.dp),      // top small
    BubbleSlot(86.dp, (-66).dp, 60.dp),      // top right
    BubbleSlot(142.dp, 0.dp, 44.dp),         // right
    BubbleSlot(96.dp, 62.dp, 58.dp),         // lower right
    BubbleSlot(0.dp, 128.dp, 46.dp),         // bottom small
    BubbleSlot((-96).dp, 62.dp, 56.dp),      // lower left
    BubbleSlot((-142).dp, 0.dp, 44.dp),      // left
    BubbleSlot((-86).dp, (-66).dp, 60.dp),   // top left
)

/**
 * Diameter of the centre bubble; outer bubbles take their slot's size instead.
 */
private val bubbleSize = 100.dp

@Composable
fun NutrientBubbleClusterView(
    application: WMApplication,
    modifier: Modifier = Modifier,
) {
    // Both flags start false and are set once by the spin effect below. isMainExpanded drives the
    // glow and the first bubble, and areOuterReady starts the staggered reveal of the rest.
    var isMainExpanded by remember { mutableStateOf(false) }
    var areOuterReady by remember { mutableStateOf(false) }

    // Slot index per nutrient id; -1 marks the centre bubble
    val orderMap = remember {
        mutableStateMapOf<String, Int>().apply {
            // leaf gets -1 (centre), energy 0, protein 1, and so on up to vitd at 7.
            nutrientSpecs.forEachIndexed { index, item -> put(item.id, index - 1) }
        }
    }

    // Spin angle in degrees, left unbounded; only its value modulo 360 rotates the layer.
    val angle = remember { Animatable(0f) }

    LaunchedEffect(Unit) {
        // 3600 degrees over 30 seconds is ten full turns at 120 degrees per second. After that the
        // tween stops and the spin ends.
        launch { angle.animateTo(3_600f, tween(30_000, easing = LinearEasing)) }
        // Runs alongside the spin and sets both flags once the angle passes 20 degrees, about 167
        // ms in. The guards stop later frames from writing the state again.
        snapshotFlow { angle.value }
            .collectLatest { value ->
                if (!isMainExpanded && value > 20f) isMainExpanded = true
                if (!areOuterReady && value > 20f) areOuterReady = true
            }
    }

    val rotationStep = remember { mutableIntStateOf(0) }

    LaunchedEffect(Unit) {
        while (true) {
            // Loops for as long as the composable stays composed; the first shift comes nine
            // seconds after it enters.
            delay(9_000)
            // Shift every bubble one slot on; the bubble leaving the last slot moves to the centre
            orderMap.keys.toList().forEach { id ->
                val order = orderMap[id] ?: -1
                // With nine ids over -1..7 this is a cycle: -1 goes to 0, 3 to 4, and 7 back to
                // -1. Exactly one id stays at -1 and no two share a slot. The keys are copied to a
                // list first because the map is written during the loop.
                orderMap[id] = if (order >= bubblePositions.lastIndex) -1 else order + 1
            }
            rotationStep.intValue++
        }
    }

    // Folds the angle into 0..360; when the spin stops at 3600 this gives 0, so the cluster rests
    // at its starting orientation.
    val rotation = angle.value % 360f

    // first throws if no id holds -1; the slot cycle above always keeps exactly one.
    val key = orderMap.entries.first { it.value == -1 }.key

    // Recomputed only when the centre nutrient changes; neonColor then blends to it over 650 ms.
    val keyColor = remember(key) { Color.replaceColor(nutrientSpecs.first { it.id == key }.colorHex) }
    val neonColor by animateColorAsState(
        targetValue = keyColor,
        animationSpec = tween(650),
        label = "neonColor",
    )

    // The glow grows from 62% to full size on a slightly bouncy spring once isMainExpanded flips,
    // while mainAlpha fades it in over 260 ms.
    val mainScale by animateFloatAsState(
        targetValue = if (isMainExpanded) 1f else 0.62f,
        animationSpec = spring(dampingRatio = 0.74f, stiffness = 170f),
        label = "centerScale",
    )
    val mainAlpha by animateFloatAsState(
        targetValue = if (isMainExpanded) 1f else 0f,
        animationSpec = tween(260),
        label = "centerAlpha",
    )

    Box(modifier = modifier.size(width = 350.dp, height = 310.dp), contentAlignment = Alignment.Center) {
        // Background glow behind all bubbles. It is scaled and faded with the centre, and its
        // radial gradient runs from the centre nutrient's colour at half opacity to transparent at
        // the edge.
        Box(
            modifier = Modifier
                .size(260.dp)
                .graphicsLayer {
                    scaleX = mainScale
                    scaleY = mainScale
                    alpha = mainAlpha
                }
                .drawBehind {
                    drawCircle(
                        brush = Brush.radialGradient(
                            colors = listOf(neonColor.copy(alpha = 0.5f), neonColor.copy(alpha = 0.2f), neonColor.copy(alpha = 0f)),
                            center = center,
                            radius = size.minDimension / 2,
                        )
                    )
                },
        )

        // Rotating layer. Each child is counter-rotated by -rotation, so labels and icons stay
        // upright while their positions orbit.
        Box(
            modifier = Modifier
                .size(width = 350.dp, height = 310.dp)
                .graphicsLayer { rotationZ = rotation },
            contentAlignment = Alignment.Center,
        ) {
            // revealOrder comes from list position and never changes, while idx follows the
            // current slot. Only the first spec gets isMainExpanded, mainScale and mainAlpha, and
            // it keeps them even after it leaves the centre.
            nutrientSpecs.forEachIndexed { index, spec ->
                val idx = orderMap[spec.id] ?: -1
                ClusterItemView(
                    application = application,
                    spec = spec,
                    idx = idx,
                    revealOrder = index - 1,
                    show = if (index == 0) isMainExpanded else areOuterReady,
                    mainScale = if (index == 0) mainScale else null,
                    mainAlpha = if (index == 0) mainAlpha else null,
                    visualAngle = -rotation,
                )
            }
        }
    }
}

/**
 * Draws one bubble in slot idx, or in the centre when idx is -1; idx must be -1 or a valid index
 * into bubblePositions. Position and size spring towards the target, so a slot shift plays as a
 * glide and not a jump.
 */
@Composable
private fun ClusterItemView(
    application: WMApplication,
    spec: NutrientSpec,
    idx: Int,
    revealOrder: Int,
    show: Boolean,
    mainScale: Float?,
    mainAlpha: Float?,
    visualAngle: Float,
) {
    val isMain = idx == -1
    val bubbleColor = remember(spec.colorHex) { Color.replaceColor(spec.colorHex) }
    // One spring for x, y and size, so a moving bubble reaches its slot and its new size together.
    val springSpec = spring<Dp>(dampingRatio = 0.82f, stiffness = 120f)
    val slot = bubblePositions
    val targetX = if (isMain) 0.dp else slot[idx].x
    val targetY = if (isMain) 0.dp else slot[idx].y
    val targetSize = if (isMain) bubbleSize else slot[idx].size

    val animatedX by animateDpAsState(targetX, springSpec, label = "x")
    val animatedY by animateDpAsState(targetY, springSpec, label = "y")
    val animatedSize by animateDpAsState(targetSize, springSpec, label = "size")

    // Reveal progress from 0 to 1. The bubble with revealOrder -1 starts at 1 and needs no reveal,
    // and the others start collapsed at the centre.
    val reveal = remember { Animatable(if (revealOrder == -1) 1f else 0f) }
    LaunchedEffect(show) {
        // Staggered start: revealOrder 0 waits 100 ms, 3 waits 1600 ms and 7 waits 3600 ms. Hiding
        // skips the delay and returns to the starting value in 170 ms.
        val delayMs = if (revealOrder == -1) 0 else 100 + revealOrder * 500
        if (show) {
            delay(delayMs.toLong())
            reveal.animateTo(1f, spring(dampingRatio = 0.82f, stiffness = 120f))
        } else {
            reveal.animateTo(if (revealOrder == -1) 1f else 0f, tween(170))
        }
    }

    // progress scales both offset and counter-rotation. At 0 a bubble sits under the centre one
    // (zIndex 1 against 4) and turns with the layer, and at 1 it sits upright in its slot.
    val progress = reveal.value

    Box(
        modifier = Modifier
            .zIndex(if (isMain) 4f else 1f)
            .offset(animatedX * progress, animatedY * progress)
            .graphicsLayer {
                // Only the bubble given these values follows the centre's grow-and-fade; the
                // others draw at full scale and opacity.
                mainScale?.let {
                    scaleX = it
                    scaleY = it
                }
                mainAlpha?.let { alpha = it }
                rotationZ = visualAngle * progress
            }
            .size(animatedSize * 1.7f)
            .drawBehind {
                // The halo fills the 1.7× box, which is 102 dp around a 60 dp slot. The centre's
                // halo is drawn about three times as opaque as an outer bubble's.
                drawCircle(
                    brush = Brush.radialGradient(
                        colors = listOf(
                            bubbleColor.copy(alpha = if (isMain) 0.22f else 0.08f),
                            bubbleColor.copy(alpha = if (isMain) 0.12f else 0.04f),
                            Color.Transparent,
                        ),
                        center = center,
                        radius = size.minDimension / 2,
                    ),
                )
            },
        contentAlignment = Alignment.Center,
    ) {
        Box(
            modifier = Modifier
                .size(animatedSize)
                .background(bubbleColor, CircleShape)
                .border(
                    width = if (isMain) 2.dp else 1.dp,
                    color = Color.White.copy(alpha = if (isMain) 0.42f else 0.48f),
                    shape = CircleShape,
                ),
            contentAlignment = Alignment.Center,
        ) {
            if (spec.label != null) {
                // Longer labels use a smaller ratio. K at 100 dp gives 30, Mg at 44 dp gives 13,
                // and B12 at 44 dp gives 10, which is raised to the floor of 11.
                val fontSize = (animatedSize.value * if (spec.label.length > 2) 0.24f else 0.3f).toInt()
                ComposeTextView(
                    s = spec.label,
                    baseFontSize = if (fontSize < 11) 11 else fontSize,
                    typeface = application.loadFont(R.font.rounded_bold),
                    color = Color.White,
                    textAlign = TextAlign.Center,
                )
            } else if (spec.icon != null) {
                // The icon takes 46% of the circle, such as 46 dp in the 100 dp centre, and is
                // tinted white to match the labels.
                Image(
                    painter = painterResource(spec.icon),
                    contentDescription = null,
                    modifier = Modifier.size((animatedSize.value * 0.46f).dp),
                    colorFilter = ColorFilter.tint(Color.White),
                )
            }
        }
    }
}
