package dao

interface ToDoDao
