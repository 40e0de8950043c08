/*
 * Shows the five highest scores from the DBPuntuaciones SQLite database in ten text views, with
 * names in one column and points in the other. onCreate binds the views, opens the database
 * through HighScores and passes it to recuperaFilas, which runs the query and fills the rows.
 * backupDatabase separately copies the database file to the root of external storage.
 */
package com.IxleRa.esforzados;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Environment;
import android.widget.TextView;

import com.IxleRa.util.HighScores;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Puntuaciones extends Activity 
{
	/**
	 * Name labels for rows 1 to 5, where row 1 holds the highest score.
	 */
	private TextView textNomFila01,textNomFila02,textNomFila03,textNomFila04, textNomFila05;
	/**
	 * Point labels for the same rows.
	 */
	private TextView textPunFila01, textPunFila02,textPunFila03,textPunFila04,textPunFila05;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_puntuaciones);
		textNomFila01 = (TextView) findViewById(R.id.nombre1);
		textNomFila02 = (TextView) findViewById(R.id.nombre2);
		textNomFila03 = (TextView) findViewById(R.id.nombre3);
		textNomFila04 = (TextView) findViewById(R.id.nombre4);
		textNomFila05 = (TextView) findViewById(R.id.nombre5);
		textPunFila01 = (TextView) findViewById(R.id.puntos1);
		textPunFila02 = (TextView) findViewById(R.id.puntos2);
		textPunFila03 = (TextView) findViewById(R.id.puntos3);
		textPunFila04 = (TextView) findViewById(R.id.puntos4);
		textPunFila05 = (TextView) findViewById(R.id.puntos5);
		
		// Version 1 of the database named DBPuntuaciones, the same file that backupDatabase
		// copies.
		HighScores puntDB=new HighScores(this,"DBPuntuaciones", null, 1);

		recuperaFilas(puntDB);
		
		
	
	}

	public void recuperaFilas(HighScores auxPuntDB)
	{
		//Abrimos la base de datos puntuaciones en modo lectura
		SQLiteDatabase db = auxPuntDB.getReadableDatabase(); 
		// Sorting by puntos descending puts the best score first, so the first five cursor rows
		// are the top five.
		String sQuery = "SELECT nombre, puntos FROM Puntuaciones ORDER BY puntos DESC";
		Cursor cur_punt = db.rawQuery(sQuery, null);

		
		// Each check below advances exactly one row. With 3 rows, rows 1 to 3 are filled and rows
		// 4 and 5 keep their layout text. With zero rows, nothing changes.
		int iNumFilas = cur_punt.getCount(); //obtenemos el número de filas recuperadas
		//Si hay filas, mostramos como máximo las cinco primeras
				
		if(iNumFilas>0)
		{
				cur_punt.moveToFirst(); //nos situamos al inicio del cursor
				
				
				
				textNomFila01.setText(cur_punt.getString(cur_punt.getColumnIndex("nombre")));
				// puntos is read as a string so it can go straight into the TextView.
				textPunFila01.setText(cur_punt.getString(cur_punt.getColumnIndex("puntos")));
				
				if(iNumFilas>1)
				{
					cur_punt.moveToNext();
					
					textNomFila02.setText(cur_punt.getString(cur_punt.getColumnIndex("nombre")));
					textPunFila02.setText(cur_punt.getString(cur_punt.getColumnIndex("puntos")));	
				}
				if(iNumFilas>2)
				{
					cur_punt.moveToNext();
					
					textNomFila03.setText(cur_punt.getString(cur_punt.getColumnIndex("nombre")));
					textPunFila03.setText(cur_punt.getString(cur_punt.getColumnIndex("puntos")));	
				}
				if(iNumFilas>3)
				{
					cur_punt.moveToNext();
					
					textNomFila04.setText(cur_punt.getString(cur_punt.getColumnIndex("nombre")));
					textPunFila04.setText(cur_punt.getString(cur_punt.getColumnIndex("puntos")));	
				}
				if(iNumFilas>4)
				{
					cur_punt.moveToNext();
					
					textNomFila05.setText(cur_punt.getString(cur_punt.getColumnIndex("nombre")));
					textPunFila05.setText(cur_punt.getString(cur_punt.getColumnIndex("puntos")));	
				}
		}
		
		
		//Finalmente cerramos el cursor y la base de datos
		cur_punt.close();
		db.close();	
		
		
	}
	
	@Override
	public void onBackPressed()
	{
		finish();
	
	}
	
	
	/**
	 * Copies the database file byte for byte from its fixed internal path to the root of external
	 * storage. Any earlier copy is overwritten, and an IOException goes to the caller.
	 */
	public static void backupDatabase() throws IOException
	{
	    //Open your local db as the input stream
	    String inFileName = "/data/data/com.IxleRa.esforzados/databases/DBPuntuaciones";
	    File dbFile = new File(inFileName);
	    FileInputStream fis = new FileInputStream(dbFile);
	    try
	    {
		    // Open the backup file on external storage as the output stream
		    String outFileName = Environment.getExternalStorageDirectory()+ "/DBPuntuaciones";

		    OutputStream output = new FileOutputStream(outFileName);
		    try
		    {
			    // Transfer bytes from the input file to the outputfile
			    byte[] buffer = new byte[1024];
			    int length;
			    // read returns -1 at end of file, which ends the loop; a 2500-byte file is copied
			    // as 1024, 1024 and then 452 bytes.
			    while ((length = fis.read(buffer))>0)
			    {
			        output.write(buffer, 0, length);
			    }
			    output.flush();
		    }
		    finally
		    {
			    // Close the streams, also when the copy fails
			    output.close();
		    }
	    }
	    finally
	    {
		    // The outer finally closes the input even when opening or writing the output fails.
		    fis.close();
	    }
	}
	

}
