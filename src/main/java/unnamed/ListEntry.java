package unnamed;

/**
 * An entry of the character list: a row of character tiles (CharacterItem) or a section header.
 */
public abstract class ListEntry {
}
