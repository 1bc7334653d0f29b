package unnamed

/** Repository over the legacy database (m7prodata); it holds the DAO, which no caller uses yet. */
class LegacyRepository(val dao: DataDao)
