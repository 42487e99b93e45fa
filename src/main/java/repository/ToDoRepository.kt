/*
 * Wraps one DAO; AppGraphTest expects the singleton's DAO in every instance.
 */
package repository

import dao.ToDoDao

class ToDoRepository(val toDoDao: ToDoDao)
