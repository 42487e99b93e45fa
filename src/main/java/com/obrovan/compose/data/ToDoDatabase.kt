package com.obrovan.compose.data

import dao.ToDoDao
import r3.s_2

abstract class ToDoDatabase : s_2() {
    abstract fun toDoDao(): ToDoDao
}
