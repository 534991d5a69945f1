package event

/** Says that a drama request has ended. */
class DramaEvent
