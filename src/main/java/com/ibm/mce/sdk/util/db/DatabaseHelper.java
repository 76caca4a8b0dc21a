/*
 * Maps plain Java entity classes onto SQLite tables through reflection-built templates, and reads
 * rows back into new entity instances. Each helper takes its database name, version and table list
 * from a Database.DatabaseTemplate cached per entity class, creates missing tables and indexes on
 * create or upgrade, and hands out cached ClassAccess and ResultAccess objects. ClassAccess does
 * insert, update, delete and query for one table. ResultAccess turns raw query rows into objects.
 * Both convert field values to column values on the way in, and back on the way out through
 * createObjectFromRowData, using optional TypeTemplate converters.
 */
package com.ibm.mce.sdk.util.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ibm.mce.sdk.util.Logger;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Abstract SQLiteOpenHelper whose schema comes entirely from the template built for the class
 * passed to the constructor; subclasses only need to supply that class.
 */
@Instrumented
public abstract class DatabaseHelper extends SQLiteOpenHelper {
	/**
	 * These SQL column type names are also the values that add() compares against
	 * TypeTemplate.getColumnType() to decide how a converted value is stored.
	 */
	public static final String COLUMN_TYPE_FLOAT = "FLOAT";
	public static final String COLUMN_TYPE_INTEGER = "INTEGER";
	public static final String COLUMN_TYPE_TEXT = "TEXT";
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n5725E28, 5725S01, 5725I03\n\u00c2\u00a9 Copyright IBM Corp. 2017, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with IBM Corp.\n\n";
	private static final String TAG = "DatabaseHelper";
	/**
	 * Shared by every helper instance and guarded by synchronizing on the map itself, so each
	 * entity class gets one DatabaseTemplate for the life of the process.
	 */
	static final Map<Class, Database.DatabaseTemplate> DATABASE_TEMPLATE_REGISTRY = new HashMap();
	/**
	 * One converter instance per TypeTemplate class, shared process-wide; access is synchronized
	 * on the map.
	 */
	static final Map<Class, DatabaseHelper.TypeTemplate> TYPE_TEMPLATES_REGISTRY = new HashMap();
	/**
	 * Per-helper caches of access objects keyed by their concrete subclass, so repeated lookups
	 * return the same instance bound to this helper.
	 */
	Map<Class, DatabaseHelper.ClassAccess> classAccessRegistry = new HashMap();
	Map<Class, DatabaseHelper.ResultAccess> resultAccessRegistry = new HashMap();
	/**
	 * Schema of this helper's database: name, version, tables and row templates used by onCreate
	 * and the access factories.
	 */
	protected Database.DatabaseTemplate template;

	/**
	 * getTemplate is called several times here, but the static cache makes every call return the
	 * same template, so the name, version and stored template agree.
	 */
	public DatabaseHelper(Context context, Class class_) {
		super(context, getTemplate(class_).getName(), (SQLiteDatabase.CursorFactory)null, getTemplate(class_).getVersion());
		this.template = getTemplate(class_);
	}

	/**
	 * Builds one entity from the cursor's current row. It needs a no-argument constructor on
	 * class_, and for each template column it looks up the cursor column by name, reads it by its
	 * stored SQLite type and narrows it to the field type. It then runs the optional TypeTemplate
	 * and assigns the field reflectively. It returns null if instantiation fails, and callers drop
	 * such rows.
	 */
	static Object createObjectFromRowData(Cursor cursor, Database.RowTemplate rowTemplate, Class class_) {
		try {
			Object object = class_.newInstance();
			Iterator itr = rowTemplate.getColumns().iterator();

			while(true) {
				while(itr.hasNext()) {
					Database.ColumnTemplate columnTemplate = (Database.ColumnTemplate)itr.next();
					// The column must be present in the cursor's projection; a raw query that
					// omits a template column makes this throw IllegalArgumentException.
					int index = cursor.getColumnIndexOrThrow(columnTemplate.getName());
					int type = cursor.getType(index);
					Database.ColumnTemplate.FieldType fieldType = columnTemplate.getFieldType();
					Object dbValue = null;
					// Cursor type codes: 0 is NULL, 1 INTEGER, 2 FLOAT, 3 STRING. A NULL column,
					// and a BLOB (4), leave dbValue null, so the field is set to null.
					if(type != 0) {
						if(type == 1) {
							dbValue = cursor.getLong(index);
							if(fieldType == Database.ColumnTemplate.FieldType.BOOLEAN) {
								// Only the value 1 reads as true; 0, 2 or -1 all give false.
								dbValue = Boolean.valueOf(((Long)dbValue).longValue() == 1L);
							} else if(fieldType == Database.ColumnTemplate.FieldType.BYTE) {
								// Narrowing keeps only the low bits: a stored 300 becomes the byte
								// 44, and 70000 as a short becomes 4464. Fields of other types,
								// such as LONG, keep the Long.
								dbValue = Byte.valueOf(((Long)dbValue).byteValue());
							} else if(fieldType == Database.ColumnTemplate.FieldType.SHORT) {
								dbValue = Short.valueOf(((Long)dbValue).shortValue());
							} else if(fieldType == Database.ColumnTemplate.FieldType.INTEGER) {
								dbValue = Integer.valueOf(((Long)dbValue).intValue());
							}
						} else if(type == 2) {
							// Floating columns default to Float. A DOUBLE field re-reads the
							// column as a double, so it does not lose precision through the float.
							dbValue = Float.valueOf(cursor.getFloat(index));
							if(fieldType == Database.ColumnTemplate.FieldType.DOUBLE) {
								dbValue = Double.valueOf(cursor.getDouble(index));
							}
						} else if(type == 3) {
							dbValue = cursor.getString(index);
						}
					}

					// The converter only sees non-null values, so a NULL column stays null even
					// when a TypeTemplate is set.
					if(dbValue != null && columnTemplate.getTypeTemplate() != null) {
						dbValue = columnTemplate.getTypeTemplate().fromDbValue(dbValue);
					}

					Logger.d("DatabaseHelper", "Set field: " + columnTemplate.getName() + ", " + index + ", " + fieldType + ", " + type + ", " + dbValue + (dbValue != null?", " + dbValue.getClass():""));
					// The field is assumed accessible and of a type matching dbValue; a mismatch
					// here throws from Field.set rather than being logged.
					columnTemplate.getField().set(object, dbValue);
				}

				return object;
			}
		} catch (InstantiationException e) {
			Logger.e("DatabaseHelper", "Failed to generate object from db data", e);
		} catch (IllegalAccessException e) {
			Logger.e("DatabaseHelper", "Failed to generate object from db data", e);
		}

		// Reached only when the instance cannot be created or a field cannot be set for access
		// reasons.
		return null;
	}

	/**
	 * Builds and caches the template on first request for an entity class; later calls, from any
	 * thread, get the cached one.
	 */
	static Database.DatabaseTemplate getTemplate(Class entity) {
		synchronized(DATABASE_TEMPLATE_REGISTRY) {
			Database.DatabaseTemplate template = (Database.DatabaseTemplate)DATABASE_TEMPLATE_REGISTRY.get(entity);
			if(template == null) {
				template = new Database.DatabaseTemplate(entity);
				DATABASE_TEMPLATE_REGISTRY.put(entity, template);
			}

			return template;
		}
	}

	/**
	 * Creates the converter through its public no-argument constructor. On failure it logs and
	 * returns null without caching, so the next call tries again.
	 */
	static DatabaseHelper.TypeTemplate getTypeTemplate(Class<? extends DatabaseHelper.TypeTemplate> type) {
		synchronized(TYPE_TEMPLATES_REGISTRY) {
			DatabaseHelper.TypeTemplate tt = (DatabaseHelper.TypeTemplate)TYPE_TEMPLATES_REGISTRY.get(type);
			if(tt == null) {
				try {
					tt = (DatabaseHelper.TypeTemplate)type.newInstance();
					TYPE_TEMPLATES_REGISTRY.put(type, tt);
				} catch (InstantiationException e) {
					Logger.e("DatabaseHelper", "Failed to create type template " + type, e);
				} catch (IllegalAccessException e) {
					Logger.e("DatabaseHelper", "Failed to create type template " + type, e);
				}
			}

			return tt;
		}
	}

	/**
	 * Transaction calls work on the writable database: call this first, then
	 * setTransactionSuccessful after the work, then endTransaction. Ending without marking success
	 * rolls the work back.
	 */
	public void beginTransaction() {
		this.getWritableDatabase().beginTransaction();
	}

	/**
	 * Issues CREATE TABLE IF NOT EXISTS and then one CREATE INDEX IF NOT EXISTS per indexed
	 * column, so running it against an existing schema changes nothing. For example, columns id
	 * INTEGER primary key and name TEXT not null give CREATE TABLE IF NOT EXISTS "t" ("id" INTEGER
	 * PRIMARY KEY, "name" TEXT NOT NULL);
	 */
	void createTable(SQLiteDatabase db, Database.TableTemplate tableTemplate) {
		StringBuilder sb = new StringBuilder("CREATE TABLE IF NOT EXISTS \"");
		sb.append(tableTemplate.getName());
		sb.append("\" (");
		List columns = tableTemplate.getColumns();

		for(int i = 0; i < columns.size(); ++i) {
			Database.ColumnTemplate columnTemplate = (Database.ColumnTemplate)columns.get(i);
			sb.append("\"");
			sb.append(columnTemplate.getName());
			sb.append("\" ");
			sb.append(columnTemplate.getType());
			if(columnTemplate.isPrimaryKey()) {
				sb.append(" PRIMARY KEY");
			}

			if(columnTemplate.isNotNull()) {
				sb.append(" NOT NULL");
			}

			// The comma goes only between columns, never after the last one.
			if(i < columns.size() - 1) {
				sb.append(", ");
			}
		}

		sb.append(");");
		Logger.d("DatabaseHelper", "SQL: create table " + tableTemplate.getName() + ": " + sb);
		String createSql = sb.toString();
		if (!(db instanceof SQLiteDatabase)) {
			db.execSQL(createSql);
		} else {
			SQLiteInstrumentation.execSQL(db, createSql);
		}

		Iterator columnIterator = columns.iterator();

		while(columnIterator.hasNext()) {
			Database.ColumnTemplate column = (Database.ColumnTemplate)columnIterator.next();
			String index = column.getIndex();
			// An index value of "none" means the column gets no index.
			if("none".equals(index)) {
				continue;
			}

			// The index name joins the table and column, for example "t-name-idx" for column name
			// in table t, which keeps names distinct per table.
			sb = new StringBuilder("CREATE INDEX IF NOT EXISTS \"");
			sb.append(tableTemplate.getName());
			sb.append("-");
			sb.append(column.getName());
			sb.append("-idx\" ON \"");
			sb.append(tableTemplate.getName());
			sb.append("\" (\"");
			sb.append(column.getName());
			sb.append("\"");
			// Only ASC and DESC are appended as a direction; any other index value still creates a
			// plain index on the column.
			if("ASC".equals(index) || "DESC".equals(index)) {
				sb.append(" ");
				sb.append(index);
			}

			sb.append(");");
			Logger.d("DatabaseHelper", "SQL: create index for " + tableTemplate.getName() + "." + column.getName() + ": " + sb);
			String sqlString = sb.toString();
			if (!(db instanceof SQLiteDatabase)) {
				db.execSQL(sqlString);
			} else {
				SQLiteInstrumentation.execSQL(db, sqlString);
			}
		}
	}

	/**
	 * Closes the transaction opened by beginTransaction, committing only if
	 * setTransactionSuccessful was called since.
	 */
	public void endTransaction() {
		this.getWritableDatabase().endTransaction();
	}

	/**
	 * Creates an access object reflectively and caches it per helper. The type must be a direct
	 * subclass of ClassAccess with a concrete type argument (for example FooAccess extends
	 * ClassAccess<Foo>) and a public (DatabaseHelper, TableTemplate) constructor. Any reflection
	 * failure is logged and gives null, which is not cached.
	 */
	public DatabaseHelper.ClassAccess getClassAccess(Class<? extends DatabaseHelper.ClassAccess> type) {
		synchronized(this.classAccessRegistry) {
			DatabaseHelper.ClassAccess ca = (DatabaseHelper.ClassAccess)this.classAccessRegistry.get(type);
			if(ca == null) {
				try {
					Constructor constructor = type.getConstructor(new Class[]{DatabaseHelper.class, Database.TableTemplate.class});
					// The entity class is read from the subclass's generic superclass. A subclass
					// declared without a type argument makes this cast throw ClassCastException
					// instead of being logged.
					Class templateClass = (Class)((ParameterizedType)type.getGenericSuperclass()).getActualTypeArguments()[0];
					Logger.d("DatabaseHelper", "Template class is: " + templateClass);
					// The table template is looked up by that entity class in this helper's
					// database template.
					ca = (DatabaseHelper.ClassAccess)constructor.newInstance(new Object[]{this, this.template.getTableTemplate(templateClass)});
					this.classAccessRegistry.put(type, ca);
				} catch (InstantiationException e) {
					Logger.e("DatabaseHelper", "Failed to create class access " + type.getName(), e);
				} catch (IllegalAccessException e) {
					Logger.e("DatabaseHelper", "Failed to create class access " + type.getName(), e);
				} catch (NoSuchMethodException e) {
					Logger.e("DatabaseHelper", "Failed to create class access " + type.getName(), e);
				} catch (InvocationTargetException e) {
					Logger.e("DatabaseHelper", "Failed to create class access " + type.getName(), e);
				}
			}

			return ca;
		}
	}

	/**
	 * Runs a raw SQL query on the readable database and reduces its first cell to a number using
	 * numericResultOf.
	 */
	public Number getNumericResult(String query, String[] selectionArgs) {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor;
		if (!(db instanceof SQLiteDatabase)) {
			cursor = db.rawQuery(query, selectionArgs);
		} else {
			cursor = SQLiteInstrumentation.rawQuery(db, query, selectionArgs);
		}

		return numericResultOf(cursor);
	}

	/** Reads the first column of the first row by the rules of getNumericResult, then closes the cursor. */
	static Number numericResultOf(Cursor cursor) {
		// The finally block closes the cursor on every path, including the early zero return.
		try {
			if(cursor.getCount() == 0) {
				return Integer.valueOf(0);
			} else {
				// Only the first row is read; any further rows are ignored.
				cursor.moveToNext();
				int type = cursor.getType(0);
				if(type == 1) {
					return Long.valueOf(cursor.getLong(0));
				}
				if(type == 2) {
					return Double.valueOf(cursor.getDouble(0));
				}
				// A NULL, text or blob first cell yields Integer 0, the same as an empty result.
				// For example, MAX over an empty table returns a NULL row and so gives 0.
				return Integer.valueOf(0);
			}
		} finally {
			cursor.close();
		}
	}

	/**
	 * Works like getClassAccess, but binds a row template for the subclass's entity type, which
	 * maps query result columns rather than a table.
	 */
	public DatabaseHelper.ResultAccess getResultAccess(Class<? extends DatabaseHelper.ResultAccess> type) {
		synchronized(this.resultAccessRegistry) {
			DatabaseHelper.ResultAccess ra = (DatabaseHelper.ResultAccess)this.resultAccessRegistry.get(type);
			if(ra == null) {
				try {
					Constructor constructor = type.getConstructor(new Class[]{DatabaseHelper.class, Database.RowTemplate.class});
					Class templateClass = (Class)((ParameterizedType)type.getGenericSuperclass()).getActualTypeArguments()[0];
					// Result row templates come from the database template, so the result class
					// must be known to it.
					Database.RowTemplate rowTemplate = this.template.getResultRowTemplate(templateClass);
					Logger.d("DatabaseHelper", "Template class is: " + templateClass + ", template is " + rowTemplate);
					ra = (DatabaseHelper.ResultAccess)constructor.newInstance(new Object[]{this, rowTemplate});
					this.resultAccessRegistry.put(type, ra);
				} catch (InstantiationException e) {
					Logger.e("DatabaseHelper", "Failed to create result access " + type.getName(), e);
				} catch (IllegalAccessException e) {
					Logger.e("DatabaseHelper", "Failed to create result access " + type.getName(), e);
				} catch (NoSuchMethodException e) {
					Logger.e("DatabaseHelper", "Failed to create result access " + type.getName(), e);
				} catch (InvocationTargetException e) {
					Logger.e("DatabaseHelper", "Failed to create result access " + type.getName(), e);
				}
			}

			return ra;
		}
	}

	/**
	 * Creates every table listed in the template, along with its indexes.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		List tables = this.template.getTables();
		Iterator tableIterator = tables.iterator();

		while(tableIterator.hasNext()) {
			Database.TableTemplate table = (Database.TableTemplate)tableIterator.next();
			this.createTable(db, table);
		}

	}

	/**
	 * Upgrading only re-runs the IF NOT EXISTS creation, so new tables and indexes appear while
	 * existing tables keep their current columns.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		this.onCreate(db);
	}

	/**
	 * Marks the open transaction for commit; endTransaction must still follow.
	 */
	public void setTransactionSuccessful() {
		this.getWritableDatabase().setTransactionSuccessful();
	}

	/**
	 * Maps the rows of arbitrary raw queries onto instances of the row template's class. It is
	 * handed out by getResultAccess.
	 */
	@Instrumented
	public static class ResultAccess<T> {
		private DatabaseHelper databaseHelper;
		private Database.RowTemplate template;

		public ResultAccess(DatabaseHelper databaseHelper, Database.RowTemplate template) {
			this.databaseHelper = databaseHelper;
			this.template = template;
		}

		/**
		 * Returns the first mapped row, or null when the query matches nothing; all rows are still
		 * read and mapped first.
		 */
		public T getResult(String query, String[] selectionArgs) {
			List<T> results = this.getResults(query, selectionArgs);
			return (results.isEmpty()?null:results.get(0));
		}

		/**
		 * Each cursor row becomes a new object through createObjectFromRowData. Rows that fail to
		 * instantiate are dropped, so the list can be shorter than the cursor.
		 */
		public List<T> getResults(String query, String[] selectionArgs) {
			Logger.d("DatabaseHelper", "Running raw query: " + query);
			SQLiteDatabase db = this.databaseHelper.getReadableDatabase();
			Cursor cursor;
			if (!(db instanceof SQLiteDatabase)) {
				cursor = db.rawQuery(query, selectionArgs);
			} else {
				cursor = SQLiteInstrumentation.rawQuery(db, query, selectionArgs);
			}

			LinkedList ret = new LinkedList();

			while(cursor.moveToNext()) {
				Object o = DatabaseHelper.createObjectFromRowData(cursor, this.template, this.template.getClazz());
				if(o != null) {
					ret.add(o);
				}
			}

			cursor.close();
			return ret;
		}
	}

	/**
	 * Table-level insert, update, delete and query for one entity type, bound to a helper and a
	 * table template by getClassAccess.
	 */
	@Instrumented
	public static class ClassAccess<T> {
		protected DatabaseHelper databaseHelper;
		protected Database.TableTemplate template;

		public ClassAccess(DatabaseHelper databaseHelper, Database.TableTemplate template) {
			this.databaseHelper = databaseHelper;
			this.template = template;
		}

		/**
		 * Builds an AND of column = value over every id column, reading each value from the entity
		 * and applying the column's converter first. A column whose field cannot be read is logged
		 * and left out of the selection.
		 */
		private TableSelectionBuilder getIdSelection(T entity) {
			String[] idColumns = this.template.getIdColumns();
			TableSelectionBuilder builder = new TableSelectionBuilder();
			int count = idColumns.length;

			for(int i = 0; i < count; ++i) {
				String column = idColumns[i];
				Database.ColumnTemplate colTemplate = this.template.getColumnTemplate(column);

				try {
					Object value = this.getTypeValue(colTemplate, colTemplate.getField().get(entity));
					builder.and(column, "=", value);
				} catch (IllegalAccessException e) {
					Logger.e("DatabaseHelper", "Failed to process column " + column, e);
				}
			}

			return builder;
		}

		/**
		 * Applies the column's TypeTemplate toDbValue when one is set; otherwise the value passes
		 * through unchanged.
		 */
		private Object getTypeValue(Database.ColumnTemplate colTemplate, Object value) {
			if(colTemplate.getTypeTemplate() != null) {
				value = colTemplate.getTypeTemplate().toDbValue(value);
				Logger.d("DatabaseHelper", "Value is transformed to " + value);
			}

			return value;
		}

		/**
		 * Fills ContentValues from every column of the template and inserts one row; the new row
		 * id is only logged. Null fields become SQL NULL. Fields without a converter are stored
		 * according to their declared field type. Converted values are stored according to the
		 * converter's declared column type.
		 */
		public void add(T entity) {
			Logger.d("DatabaseHelper", "Adding to db: " + entity);
			ContentValues values = new ContentValues();
			Iterator columnIterator = this.template.getColumns().iterator();

			while(true) {
				while(columnIterator.hasNext()) {
					Database.ColumnTemplate column = (Database.ColumnTemplate)columnIterator.next();
					Database.ColumnTemplate.FieldType fieldType = column.getFieldType();

					try {
						Object value = column.getField().get(entity);
						if(value != null) {
							// Without a converter, the value is cast to the wrapper that matches
							// the field type, and booleans are stored as 1 or 0.
							if(column.getTypeTemplate() == null) {
								if(fieldType == Database.ColumnTemplate.FieldType.BOOLEAN) {
									values.put(column.getName(), Integer.valueOf(((Boolean)value).booleanValue()?1:0));
								} else if(fieldType == Database.ColumnTemplate.FieldType.BYTE) {
									values.put(column.getName(), (Byte)value);
								} else if(fieldType == Database.ColumnTemplate.FieldType.SHORT) {
									values.put(column.getName(), (Short)value);
								} else if(fieldType == Database.ColumnTemplate.FieldType.INTEGER) {
									values.put(column.getName(), (Integer)value);
								} else if(fieldType == Database.ColumnTemplate.FieldType.LONG) {
									values.put(column.getName(), (Long)value);
								} else if(fieldType == Database.ColumnTemplate.FieldType.FLOAT) {
									values.put(column.getName(), (Float)value);
								} else if(fieldType == Database.ColumnTemplate.FieldType.DOUBLE) {
									values.put(column.getName(), (Double)value);
								} else if(fieldType == Database.ColumnTemplate.FieldType.STRING) {
									values.put(column.getName(), (String)value);
								} else if(fieldType == Database.ColumnTemplate.FieldType.NUMBER) {
									// NUMBER fields pick their storage from the runtime value: a
									// Double 2.5 is stored as Float 2.5f, and an Integer 7 as Long
									// 7.
									String fill = (value instanceof Float || value instanceof Double) ? COLUMN_TYPE_FLOAT : COLUMN_TYPE_INTEGER;
									if("INTEGER".equals(fill)) {
										values.put(column.getName(), Long.valueOf(((Number)value).longValue()));
									} else if("FLOAT".equals(fill)) {
										values.put(column.getName(), Float.valueOf(((Number)value).floatValue()));
									}
								}
								continue;
							}

							// With a converter, the converted value's storage follows
							// getColumnType: INTEGER stores a Long, FLOAT stores a Float or
							// Double, and TEXT stores String.valueOf. A column type outside these
							// three adds nothing for the column.
							Object dbValue = column.getTypeTemplate().toDbValue(value);
							if(dbValue != null) {
								String columnType = column.getTypeTemplate().getColumnType();
								if("INTEGER".equals(columnType)) {
									values.put(column.getName(), Long.valueOf(((Number)dbValue).longValue()));
								} else if("FLOAT".equals(columnType)) {
									// A Float result stays a float; any other Number, such as a
									// Double or an Integer, is widened to double.
									if(!dbValue.getClass().equals(Float.class) && !dbValue.getClass().equals(Float.TYPE)) {
										values.put(column.getName(), Double.valueOf(((Number)dbValue).doubleValue()));
									} else {
										values.put(column.getName(), Float.valueOf(((Number)dbValue).floatValue()));
									}
								} else if("TEXT".equals(columnType)) {
									values.put(column.getName(), String.valueOf(dbValue));
								}
								continue;
							}

							// A converter that returns null stores SQL NULL.
							values.putNull(column.getName());
							continue;
						}

						// The field itself was null.
						values.putNull(column.getName());
					} catch (IllegalAccessException e) {
					}
				}

				SQLiteDatabase db = this.databaseHelper.getWritableDatabase();
				String tableName = this.template.getName();
				// The insert goes through the instrumentation wrapper when db is a SQLiteDatabase.
				// The returned row id is -1 if SQLite rejected the row.
				long rowId = !(db instanceof SQLiteDatabase)?db.insert(tableName, (String)null, values):SQLiteInstrumentation.insert(db, tableName, (String)null, values);
				Logger.d("DatabaseHelper", "Insert for " + this.template.getName() + ": " + values + " -> " + rowId);
				return;
			}
		}

		/**
		 * Deletes the rows matched by the builder's selection and arguments, and returns how many
		 * were removed.
		 */
		public int delete(TableSelectionBuilder builder) {
			return this.delete(builder.getSelection(), builder.getSelectionArgs());
		}

		public int delete(T entity) {
			return this.delete(this.getIdSelection(entity));
		}

		/**
		 * A null selection deletes every row in the table; the returned count is the number of
		 * rows removed.
		 */
		public int delete(String selection, String[] selectionArgs) {
			SQLiteDatabase db = this.databaseHelper.getWritableDatabase();
			String table = this.template.getName();
			int ret;
			if (!(db instanceof SQLiteDatabase)) {
				ret = db.delete(table, selection, selectionArgs);
			} else {
				ret = SQLiteInstrumentation.delete(db, table, selection, selectionArgs);
			}

			Logger.d("DatabaseHelper", "Deleting class table " + this.template.getName() + " " + selection + " (" + ret + ")");
			return ret;
		}

		/**
		 * Passes a null selection, which removes all rows from this table.
		 */
		public void deleteAll() {
			this.delete((String)null, (String[])null);
		}

		/**
		 * Deletes by key only for tables with exactly one id column; with zero or several id
		 * columns it deletes nothing and returns 0.
		 */
		public int deleteById(Object id) {
			String[] idColumns = this.template.getIdColumns();
			if(idColumns.length != 1) {
				return 0;
			} else {
				TableSelectionBuilder builder = new TableSelectionBuilder();
				builder.and(idColumns[0], "=", id);
				return this.delete(builder);
			}
		}

		/**
		 * Deletes each id in turn, with no surrounding transaction, and sums the removed counts.
		 * With a composite key the total stays 0.
		 */
		public int deleteByIds(List<Object> ids) {
			int ret = 0;

			Object id;
			for(Iterator idIterator = ids.iterator(); idIterator.hasNext(); ret += this.deleteById(id)) {
				id = idIterator.next();
			}

			return ret;
		}

		/**
		 * The getAll overloads all delegate to the five-argument form; null selection, groupBy and
		 * orderBy mean no filter, no grouping and the default order.
		 */
		public List<T> getAll(TableSelectionBuilder builder, String orderBy) {
			return this.getAll(builder.getSelection(), builder.getSelectionArgs(), orderBy);
		}

		public List<T> getAll(TableSelectionBuilder builder, String groupBy, String orderBy) {
			return this.getAll(builder.getSelection(), builder.getSelectionArgs(), groupBy, orderBy);
		}

		public List<T> getAll(String orderBy) {
			return this.getAll((String)null, (String[])null, orderBy);
		}

		public List<T> getAll(String selection, String[] selectionArgs, String orderBy) {
			return this.getAll(selection, selectionArgs, (String)null, orderBy);
		}

		/**
		 * Queries exactly the template's column names, so createObjectFromRowData can find every
		 * column it needs. Each row becomes a new entity; rows that cannot be instantiated are
		 * skipped.
		 */
		public List<T> getAll(String selection, String[] selectionArgs, String groupBy, String orderBy) {
			Logger.d("DatabaseHelper", "getAll: table: " + this.template.getName() + ", columns: " + Arrays.asList(this.template.getColumnNames()) + ", selection: " + selection + " args: " + (selectionArgs != null?Arrays.asList(selectionArgs):"null)"));
			SQLiteDatabase db = this.databaseHelper.getReadableDatabase();
			String tableName = this.template.getName();
			String[] columnNames = this.template.getColumnNames();
			Cursor cursor;
			if (!(db instanceof SQLiteDatabase)) {
				cursor = db.query(tableName, columnNames, selection, selectionArgs, groupBy, (String)null, orderBy);
			} else {
				cursor = SQLiteInstrumentation.query(db, tableName, columnNames, selection, selectionArgs, groupBy, (String) null, orderBy);
			}

			Logger.d("DatabaseHelper", "getAll returned " + cursor.getCount() + " results");
			LinkedList ret = new LinkedList();

			while(cursor.moveToNext()) {
				Object o = DatabaseHelper.createObjectFromRowData(cursor, this.template, this.template.getClazz());
				if(o != null) {
					ret.add(o);
				}
			}

			cursor.close();
			return ret;
		}

		/**
		 * Wraps a single key under the first id column name. With a multi-column key, the other id
		 * columns find no entry in the map and are passed as null.
		 */
		public T getInstance(Object key) {
			Map<String, Object> kv = new HashMap<>();
			kv.put(this.template.getIdColumns()[0], key);
			return this.getInstance(kv);
		}

		/**
		 * Selects on every id column with the value from kv and returns the first match or null.
		 */
		public T getInstance(Map<String, Object> kv) {
			String[] idColumns = this.template.getIdColumns();
			TableSelectionBuilder builder = new TableSelectionBuilder();
			int count = idColumns.length;

			for(int i = 0; i < count; ++i) {
				String column = idColumns[i];
				builder.and(column, "=", kv.get(column));
			}

			List<T> all = this.getAll(builder, (String)null);
			return (all.isEmpty()?null:all.get(0));
		}

		/**
		 * Runs one query per key and keeps only the keys that found a row, so the result may be
		 * shorter than keyList and has no placeholders for misses.
		 */
		public List<T> getInstances(List<Object> keyList) {
			LinkedList ret = new LinkedList();
			Iterator keyIterator = keyList.iterator();

			while(keyIterator.hasNext()) {
				Object key = keyIterator.next();
				Object entity = this.getInstance(key);
				if(entity != null) {
					ret.add(entity);
				}
			}

			return ret;
		}

		/**
		 * A null builder means the aggregate runs over the whole table.
		 */
		public Number getNumericResult(String sql, String column, TableSelectionBuilder builder) {
			String selection = null;
			String[] selectionArgs = null;
			if(builder != null) {
				selection = builder.getSelection();
				selectionArgs = builder.getSelectionArgs();
			}

			return this.getNumericResult(sql, column, selection, selectionArgs);
		}

		public Number getNumericResult(String sql, String column, String selection, String[] selectionArgs) {
			SQLiteDatabase db = this.databaseHelper.getReadableDatabase();
			String tableName = this.template.getName();
			Cursor cursor;
			if (!(db instanceof SQLiteDatabase)) {
				// The single projected column is the function applied to the column: for example
				// sql "MAX" and column "ts" give MAX(ts). The first cell is then reduced by
				// numericResultOf, which also closes the cursor.
				cursor = db.query(tableName, new String[]{sql + "(" + column + ")"}, selection, selectionArgs, (String) null, (String) null, (String) null);
			} else {
				cursor = SQLiteInstrumentation.query(db, tableName, new String[]{sql + "(" + column + ")"}, selection, selectionArgs, (String) null, (String) null, (String) null);
			}

			return DatabaseHelper.numericResultOf(cursor);
		}

		/**
		 * Without column names, every template column is written, and the row is matched by the
		 * entity's id columns.
		 */
		public int update(T entity) {
			return this.update(entity, (String[])null);
		}

		public int update(T entity, String[] updateColumns) {
			return this.update(entity, updateColumns, (String)null, (String[])null);
		}

		public int update(T entity, String[] updateColumns, TableSelectionBuilder builder) {
			return this.update(entity, updateColumns, builder.getSelection(), builder.getSelectionArgs());
		}

		/**
		 * Builds ContentValues from the selected columns after applying converters, and maps
		 * booleans to 1 or 0. When selection is null, it matches the rows whose id columns equal
		 * the entity's. It returns the number of rows updated.
		 */
		public int update(T entity, String[] updateColumns, String selection, String[] selectionArgs) {
			List updateColumnList = updateColumns != null?Arrays.asList(updateColumns):null;
			ContentValues values = new ContentValues();
			Iterator columnIterator = this.template.getColumns().iterator();

			while(true) {
				while(columnIterator.hasNext()) {
					Database.ColumnTemplate column = (Database.ColumnTemplate)columnIterator.next();
					// A null updateColumns includes every column; otherwise names must match
					// template column names exactly.
					boolean included = updateColumnList == null || updateColumnList.contains(column.getName());
					if(included) {
						Logger.d("DatabaseHelper", "Update processing: " + column.getName());

						try {
							Object value = this.getTypeValue(column, column.getField().get(entity));
							if(value != null) {
								// Storage here follows the runtime class of the converted value,
								// unlike add(), which goes by the declared field type or the
								// converter's column type.
								if(value instanceof Boolean) {
									values.put(column.getName(), Integer.valueOf(((Boolean)value).booleanValue()?1:0));
								} else if(value instanceof Byte) {
									values.put(column.getName(), (Byte)value);
								} else if(value instanceof Short) {
									values.put(column.getName(), (Short)value);
								} else if(value instanceof Integer) {
									values.put(column.getName(), (Integer)value);
								} else if(value instanceof Long) {
									values.put(column.getName(), (Long)value);
								} else if(value instanceof Float) {
									values.put(column.getName(), (Float)value);
								} else if(value instanceof Double) {
									values.put(column.getName(), (Double)value);
								} else if(value instanceof String) {
									values.put(column.getName(), (String)value);
								}
							} else {
								values.putNull(column.getName());
							}
						} catch (IllegalAccessException e) {
							Logger.e("DatabaseHelper", "Failed to process column " + column.getName(), e);
						}
					}
				}

				// The default selection comes from the entity's id fields, so the id columns
				// identify the row to update.
				if(selection == null) {
					TableSelectionBuilder idSelection = this.getIdSelection(entity);
					selection = idSelection.getSelection();
					selectionArgs = idSelection.getSelectionArgs();
				}

				Logger.d("DatabaseHelper", "Update sql for " + this.template.getName() + ": " + values + ", " + selection + ", " + selectionArgs);
				SQLiteDatabase db = this.databaseHelper.getWritableDatabase();
				String tableName = this.template.getName();
				return !(db instanceof SQLiteDatabase) ? db.update(tableName, values, selection, selectionArgs) : SQLiteInstrumentation.update(db, tableName, values, selection, selectionArgs);
			}
		}
	}

	/**
	 * Two-way converter between a field value of type T and a stored value of type V.
	 * getColumnType tells add() whether V is stored as INTEGER, FLOAT or TEXT.
	 */
	public interface TypeTemplate<T, V> {
		T fromDbValue(V value);

		String getColumnType();

		V toDbValue(T value);

		/**
		 * Converter that maps every value to null in both directions and reports no column type.
		 */
		public static class EmptyTypeTemplate implements DatabaseHelper.TypeTemplate<Object, Object> {
			public EmptyTypeTemplate() {
			}

			@Override
			public Object fromDbValue(Object o) {
				return null;
			}

			@Override
			public String getColumnType() {
				return null;
			}

			@Override
			public Object toDbValue(Object o) {
				return null;
			}
		}
	}
}
