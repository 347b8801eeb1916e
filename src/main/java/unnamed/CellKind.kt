/*
 * An enum choosing a settings row's trailing control, with None for no control.
 */
package unnamed

/** What a settings row shows at its trailing end. */
enum class CellKind {
    None,
    Text,
    Switch,
    CheckBox,
    CheckMark,
    RadioButton,
    TrailingIcon,
    LockView,
    LoadingIndicator,
    ColorPickerView,
}
