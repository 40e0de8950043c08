/*
 * Creates and versions the SQLite database that holds a high-score table of names and integer
 * points. The Android helper calls onCreate the first time the database is opened, and it builds
 * the table and seeds starting rows. It calls onUpgrade when the version given to the constructor
 * is higher than the stored one.
 */
package com.IxleRa.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class HighScores extends SQLiteOpenHelper {

	String sqlCreate = "CREATE TABLE Puntuaciones (nombre TEXT, puntos INTEGER)";
	
	 public HighScores(Context contexto, String nombre, SQLiteDatabase.CursorFactory factory, int version) {
	        super(contexto, nombre, factory, version);
	    }

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(sqlCreate);
        
        // Seeds five fixed rows whose points rise from 1500 to 5000. The default branch never runs
        // for i from 0 to 4, but it keeps both locals definitely assigned for the compiler.
        for (int i = 0; i < 5; i++) {
        	String nombre;
        	int puntos;
        	
            switch(i)
            {
                case 0:
                	nombre = "Arthur Saxen";
                	puntos = 1500;
                	break;
                case 1:
                	nombre = "Argus McAskill";
                	puntos = 2300;
                	break;
                case 2:
                	nombre = "Luis Cir";
                	puntos = 3450;
                	break;
                case 3:
                	nombre = "Siegmund Bretibart";
                	puntos = 4200;
                	break;                
                case 4:
                	nombre = "Eugen Dansow";
                	puntos = 5000;
                	break;
                default:
                	nombre = "John Doe";
                	puntos = 0;
            }       
            
            String sqlStatement = "INSERT INTO Puntuaciones (nombre, puntos) VALUES ('" + nombre + "', " + puntos +")";
               
            db.execSQL(sqlStatement);
        }
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int versionAnterior, int versionNueva) {
		
		// Drops and rebuilds the table without repeating the seed inserts, so after an upgrade the
		// table is empty and earlier scores are gone.
		db.execSQL("DROP TABLE IF EXISTS Puntuaciones");
		
		db.execSQL(sqlCreate);
        
	}

}
