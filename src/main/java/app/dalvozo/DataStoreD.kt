package app.dalvozo

/**
 * Registered beside the query parsers in uiModule and resolved by MainActivity's DataStoreProvider;
 * nothing in the tree reads a member of it.
 */
class DataStoreD
