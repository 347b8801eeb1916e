package unnamed;

/** One row of the character picker's list: a section header (EntryHelper) or a row of characters (CharacterItem). */
public abstract class ListEntry {
}
