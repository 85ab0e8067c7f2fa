package stream

typealias StreamEmitter = L2.a_2
