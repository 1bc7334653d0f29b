package unnamed

/** M7App's second repository of recently played songs: the same repository, over recentDao(). */
typealias RecentSongsRepository = RecentRepository
