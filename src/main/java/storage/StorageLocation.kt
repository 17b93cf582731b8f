package storage

/** Where downloads are kept; stored by name in the preferences, MustSelect until the user picks. */
enum class StorageLocation {
    /**
     * The preference holds the constant's name, so renaming a constant changes what is stored and
     * read.
     */
    Internal,
    External,
    MustSelect
}
