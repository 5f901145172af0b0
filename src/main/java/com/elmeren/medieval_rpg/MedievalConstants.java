package com.elmeren.medieval_rpg;

/**
 * Constants shared by implementing classes. Each table name goes with the database name declared
 * just above it.
 */
public interface MedievalConstants
{
	//on autorise les logs ou non pour le debuggage
	boolean D = true;
	
	//la base de données de réference pour la table des mobs
	String MY_DATABASE_MOBS = "base_mobs";
	//la table des mobs
	String MY_DATABASE_TABLE_MOBS = "table_mobs";
	
	//la base de données de référence pour la table des loots
	String MY_DATABASE_LOOTS = "base_loots";
	//la table des loots
	String MY_DATABASE_TABLE_LOOTS = "table_loots";	
	
	//la base de données de références pour la table des items
	String MY_DATABASE_INVENTAIRE = "base_inventaire";
	//la table des items
	String MY_DATABASE_TABLE_INVENTAIRE = "table_inventaire";
}
